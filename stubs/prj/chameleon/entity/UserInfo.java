// Stand-in for the channel framework's logged-in user.
package prj.chameleon.entity;

public class UserInfo {
	public String name, uid, sessionID;
}
