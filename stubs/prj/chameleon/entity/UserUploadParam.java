// Stand-in for the channel framework's role data that the game reports.
package prj.chameleon.entity;

public class UserUploadParam {
	public String roleId, roleName, serverId, serverName, partyName;
	public int roleLevel, balance, vipLevel, actionType;
	public long roleCreateTime;

	public String getRoleId() { return roleId; }
	public String getRoleName() { return roleName; }
	public int getRoleLevel() { return roleLevel; }
	public int getBalance() { return balance; }
	public String getServerId() { return serverId; }
	public String getServerName() { return serverName; }
	public String getPartyName() { return partyName; }
	public int getVipLevel() { return vipLevel; }
	public long getRoleCreateTime() { return roleCreateTime; }
	public int getActionType() { return actionType; }
}
