// Stand-in for the channel framework's listener of account changes.
package prj.chameleon.channelapi;

public interface IAccountActionListener {
	void onAccountLogout();
}
