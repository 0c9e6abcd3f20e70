// Stand-in for the outside SDK's listener.
package net.draroren.android.base.interfaces;

public interface YMExitListener {
	void onNo3rdExiterProvide();

	void onHas3rdExiterProvide(int result);
}
