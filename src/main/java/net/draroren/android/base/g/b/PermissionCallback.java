/*
 * Told either that every item is held or which items were denied.
 */
package net.draroren.android.base.g.b;

import net.draroren.android.base.g.a.PermissionItem;

public interface PermissionCallback {

	void onAllGranted(PermissionItem[] items);

	void onPermissionDenied(PermissionItem[] items);
}
