// Stand-in for the channel framework's payment order.
package prj.chameleon.entity;

public class PayParam {
	public String roleId, roleName, serverId, productName, orderId, payInfo;
	public int realPayMoney, productCount;

	public String getRoleId() { return roleId; }
	public String getRoleName() { return roleName; }
	public String getServerId() { return serverId; }
	public int getRealPayMoney() { return realPayMoney; }
	public String getProductName() { return productName; }
	public int getProductCount() { return productCount; }
	public String getOrderId() { return orderId; }
	public String getPayInfo() { return payInfo; }
}
