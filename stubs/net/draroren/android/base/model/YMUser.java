// Stand-in for the outside SDK's signed-in user.
package net.draroren.android.base.model;

public class YMUser {
	private final String openId, session, token;

	public YMUser(String openId, String session, String token) {
		this.openId = openId;
		this.session = session;
		this.token = token;
	}

	public String getOpenId() { return openId; }
	public String getSession() { return session; }
	public String getToken() { return token; }
}
