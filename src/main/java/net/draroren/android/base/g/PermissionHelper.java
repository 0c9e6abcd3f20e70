/*
 * Reads the permissions requested in the app's own package info; a missing list or an unknown
 * package gives an empty array, never null.
 */
package net.draroren.android.base.g;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionHelper {

	/** the permissions that the app's manifest asks for */
	public static String[] getRequiredPermissions(Context context) {
		try {
			String[] permissions = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_PERMISSIONS).requestedPermissions;
			return permissions == null ? new String[0] : permissions;
		} catch (PackageManager.NameNotFoundException e) {
			return new String[0];
		}
	}
}
