// Stand-in for the outside SDK's payment order.
package net.draroren.android.base.model;

import java.util.LinkedHashMap;

public class YMPayInfo extends LinkedHashMap<String, Object> {
	public YMPayInfo setTotal(int v) { put("total", v); return this; }
	public YMPayInfo setItemName(String v) { put("itemName", v); return this; }
	public YMPayInfo setCount(int v) { put("count", v); return this; }
	public YMPayInfo setYMGameRoleInfo(YMGameRoleInfo v) { put("roleInfo", v); return this; }
	public YMPayInfo setCallBackInfo(String v) { put("callBackInfo", v); return this; }
	public YMPayInfo setDesc(String v) { put("desc", v); return this; }
}
