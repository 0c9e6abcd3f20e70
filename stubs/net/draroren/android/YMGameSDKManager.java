// Stand-in for the outside sign-in and billing SDK: logs each call, signs in a guest, takes no payment.
package net.draroren.android;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

import net.draroren.android.base.interfaces.*;
import net.draroren.android.base.model.*;

public class YMGameSDKManager {
	protected static YMGameSDKManager instance = new YMGameSDKManager();
	protected YMUserListener userListener;

	public static YMGameSDKManager getInstance() { return instance; }
	private static void log(String call, Object... args) { Log.i("YMGameSDK", call + " " + Arrays.toString(args)); }

	public void initYmFxSDK(Activity activity, String appID, String appKey, YMInitSDKListener listener) {
		log("initYmFxSDK", appID, appKey);
		boolean ok = !TextUtils.isEmpty(appID) && !TextUtils.isEmpty(appKey);
		listener.onInitFinish(ok ? 0 : 1, ok ? "ok" : "appID and appKey are required");
	}

	public void setUserListener(Activity activity, YMUserListener listener) {
		log("setUserListener");
		userListener = listener;
	}

	public void login(Activity activity, String extra) {
		String id = UUID.randomUUID().toString();
		log("login", extra, "guest-" + id);
		userListener.onLoginSuccess(new YMUser("guest-" + id, "session-" + id, "token-" + id), extra);
	}

	public void logout(Activity activity, String extra) {
		log("logout", extra);
		userListener.onLogout(extra);
	}

	public void pay(Activity activity, YMPayInfo payInfo, YMPayResultListener listener) {
		log("pay", payInfo);
		listener.onPayResult(1, "unpaid");
	}

	public void exit(Activity activity, YMExitListener listener) {
		log("exit");
		listener.onNo3rdExiterProvide();
	}

	public void setExtData(Activity activity, int type, YMGameRoleInfo roleInfo) { log("setExtData", type, roleInfo); }
	public String getSDKId() { return "ymfx-guest"; }
	public void showToolBar(Activity activity) { log("showToolBar"); }
	public void hideToolBar(Activity activity) { log("hideToolBar"); }
	public void onCreate(Activity activity) { log("onCreate"); }
	public void onStart(Activity activity) { log("onStart"); }
	public void onRestart(Activity activity) { log("onRestart"); }
	public void onResume(Activity activity) { log("onResume"); }
	public void onPause(Activity activity) { log("onPause"); }
	public void onStop(Activity activity) { log("onStop"); }
	public void onDestroy(Activity activity) { log("onDestroy"); }
	public void onNewIntent(Activity activity, Intent intent) { log("onNewIntent", intent); }

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { log("onActivityResult", requestCode, resultCode, data); }
}
