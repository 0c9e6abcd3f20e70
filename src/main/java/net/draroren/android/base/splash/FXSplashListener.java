/*
 * Called by the sequence one interval after its last splash was shown.
 */
package net.draroren.android.base.splash;

public interface FXSplashListener {

	void onFinish();
}
