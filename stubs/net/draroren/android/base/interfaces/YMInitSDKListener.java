// Stand-in for the outside SDK's listener.
package net.draroren.android.base.interfaces;

public interface YMInitSDKListener {
	void onInitFinish(int code, String msg);
}
