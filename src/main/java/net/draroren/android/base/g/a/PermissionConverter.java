/*
 * Turns permission strings into items. Each item takes the display name of the group that lists
 * its permission, and is basic only when that group is one of the first two.
 */
package net.draroren.android.base.g.a;

import static android.Manifest.permission.*;

import java.util.Arrays;

public class PermissionConverter {

	/** display names, one per permission group; the first two groups are the game's basic permissions */
	private static final String[][] GROUPS = {
			{"电话", READ_PHONE_STATE},
			{"存储", READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
			{"位置", ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION},
	};

	public static PermissionItem[] toItems(String[] permissions) {
		PermissionItem[] items = new PermissionItem[permissions.length];
		for (int i = 0; i < permissions.length; i++) {
			String permission = permissions[i];
			// Outside every group the name is the text after the last dot, so
			// android.permission.CAMERA gives CAMERA; with no dot, lastIndexOf gives -1 and the
			// whole string stays.
			String name = permission.substring(permission.lastIndexOf('.') + 1);
			boolean basic = false;
			for (int g = 0; g < GROUPS.length; g++) {
				if (Arrays.asList(GROUPS[g]).contains(permission)) {
					name = GROUPS[g][0];
					basic = g < 2;
				}
			}
			items[i] = new PermissionItem(permission, name, basic);
		}
		return items;
	}
}
