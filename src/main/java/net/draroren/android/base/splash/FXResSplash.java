/*
 * run is the step a sequence posts: it calls the overridable showImage first, then shows the
 * layout, so subclasses change only where the image comes from. mImageView is package-private so
 * that FXAssetSplash can reach it.
 */
package net.draroren.android.base.splash;

import android.view.View;
import android.widget.ImageView;

import net.draroren.android.base.c.YMFXLog;

/** a splash drawable: when it runs, the image view shows it and the layout becomes visible */
public class FXResSplash implements Runnable {

	private final View mLayout;
	final ImageView mImageView;
	private final int mResId;

	public FXResSplash(View layout, ImageView imageView, int resId) {
		mLayout = layout;
		mImageView = imageView;
		mResId = resId;
	}

	@Override
	public void run() {
		showImage();
		mLayout.setVisibility(View.VISIBLE);
	}

	void showImage() {
		YMFXLog.i("", FXResSplash.class, mImageView.getResources().getResourceEntryName(mResId));
		mImageView.setImageResource(mResId);
	}
}
