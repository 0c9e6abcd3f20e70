/*
 * Reports whether the current resource configuration is landscape; any other orientation value
 * counts as not landscape.
 */
package net.draroren.android.base.h;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenUtils {

	public static boolean isLandscape(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
}
