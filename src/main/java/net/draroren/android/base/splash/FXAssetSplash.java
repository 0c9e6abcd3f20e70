/*
 * Shows a bitmap decoded from an assets file, passing 0 as the resource id because the overridden
 * showImage never reads it. A failure to open the file is logged and the image is left unchanged,
 * while run still makes the layout visible afterwards.
 */
package net.draroren.android.base.splash;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;

import net.draroren.android.base.c.YMFXLog;

/** a splash whose image is a file from assets instead of a drawable */
public class FXAssetSplash extends FXResSplash {

	private final String mPath;

	public FXAssetSplash(View layout, ImageView imageView, String path) {
		super(layout, imageView, 0);
		mPath = path;
	}

	@Override
	void showImage() {
		YMFXLog.i("", FXAssetSplash.class, mPath);
		try {
			InputStream in = mImageView.getContext().getAssets().open(mPath);
			mImageView.setImageBitmap(BitmapFactory.decodeStream(in));
			in.close();
		} catch (Throwable e) {
			YMFXLog.e("", FXAssetSplash.class, e);
		}
	}
}
