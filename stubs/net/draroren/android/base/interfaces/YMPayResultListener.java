// Stand-in for the outside SDK's listener.
package net.draroren.android.base.interfaces;

public interface YMPayResultListener {
	void onPayResult(int code, String msg);
}
