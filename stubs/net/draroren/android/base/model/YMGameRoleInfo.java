// Stand-in for the outside SDK's role data.
package net.draroren.android.base.model;

import java.util.LinkedHashMap;

public class YMGameRoleInfo extends LinkedHashMap<String, Object> {
	public YMGameRoleInfo setRoleId(String v) { put("roleId", v); return this; }
	public YMGameRoleInfo setRoleName(String v) { put("roleName", v); return this; }
	public YMGameRoleInfo setRoleLevel(String v) { put("roleLevel", v); return this; }
	public YMGameRoleInfo setBalance(int v) { put("balance", v); return this; }
	public YMGameRoleInfo setSvrid(String v) { put("svrid", v); return this; }
	public YMGameRoleInfo setSvrName(String v) { put("svrName", v); return this; }
	public YMGameRoleInfo setPartName(String v) { put("partName", v); return this; }
	public YMGameRoleInfo setVIP(String v) { put("vip", v); return this; }
	public YMGameRoleInfo setRoleCTime(long v) { put("roleCTime", v); return this; }
	public YMGameRoleInfo setExtJson(String v) { put("extJson", v); return this; }
}
