/*
 * Holds one permission string with the name shown for it and whether it is basic; all three are
 * fixed at construction.
 */
package net.draroren.android.base.g.a;

public class PermissionItem {

	private final String permission;
	private final String permissionName;
	private final boolean basic;

	public PermissionItem(String permission, String permissionName, boolean basic) {
		this.permission = permission;
		this.permissionName = permissionName;
		this.basic = basic;
	}

	public String getPermission() { return permission; }

	public String getPermissionName() { return permissionName; }

	public boolean isBasic() { return basic; }
}
