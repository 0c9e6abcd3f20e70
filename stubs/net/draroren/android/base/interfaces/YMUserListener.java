// Stand-in for the outside SDK's listener.
package net.draroren.android.base.interfaces;

import net.draroren.android.base.model.YMUser;

public interface YMUserListener {
	void onLoginSuccess(YMUser user, Object extra);

	void onLoginFailed(String reason, Object extra);

	void onLogout(Object extra);
}
