/*
 * Runs its splashes on the activity's main looper through one runnable that keeps its own index
 * and reposts itself.
 */
package net.draroren.android.base.splash;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/** plays its splashes in the order added, each for SPLASH_MILLIS, then tells the listener */
public class YMFXSplashSequence {

	static final long SPLASH_MILLIS = 2000;

	private final List<FXResSplash> mSplashes = new ArrayList<FXResSplash>();

	public void addSplash(FXResSplash splash) {
		mSplashes.add(splash);
	}

	public void play(Activity activity, final FXSplashListener listener) {
		final Handler handler = new Handler(activity.getMainLooper());
		handler.post(new Runnable() {
			private int next = 0;

			@Override
			public void run() {
				if (next < mSplashes.size()) {
					mSplashes.get(next++).run();
					// With two splashes, they show at 0 and 2000 ms and onFinish comes at 4000 ms;
					// with none, onFinish is called on the first run.
					handler.postDelayed(this, SPLASH_MILLIS);
				} else {
					listener.onFinish();
				}
			}
		});
	}
}
