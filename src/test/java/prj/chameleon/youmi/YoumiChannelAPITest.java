package prj.chameleon.youmi;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.example.game.GameActivity;

import java.util.stream.Collectors;

import net.draroren.android.YMGameSDKManager;
import net.draroren.android.base.interfaces.*;
import net.draroren.android.base.model.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import prj.chameleon.entity.*;

@RunWith(RobolectricTestRunner.class)
public class YoumiChannelAPITest {

	/** plays the SDK's answers that its stand-in never gives: a known user, paid, its own exit screen */
	static class Sdk extends YMGameSDKManager {
		boolean paid;
		int exitScreen;

		/**
		 * From here on, YMGameSDKManager.getInstance returns this object; sdk is declared before
		 * api, so the adapter is built after the swap.
		 */
		Sdk() { instance = this; }

		@Override
		public void login(Activity a, String extra) { userListener.onLoginSuccess(new YMUser("u1", "s1", "t1"), extra); }

		@Override
		public void pay(Activity a, YMPayInfo info, YMPayResultListener l) { super.pay(a, info, paid ? (c, m) -> l.onPayResult(0, m) : l); }

		@Override
		public void exit(Activity a, YMExitListener l) { if (exitScreen > 0) l.onHas3rdExiterProvide(exitScreen); else super.exit(a, l); }
	}

	final Sdk sdk = new Sdk();
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final YoumiChannelAPI api = new YoumiChannelAPI();
	int code, logouts;
	JSONObject result;

	{ api.initCfg(); }

	void answer(int code, JSONObject result) {
		this.code = code;
		this.result = result;
	}

	/** what the SDK was given, a line a call */
	static String sdkLog() {
		return ShadowLog.getLogsForTag("YMGameSDK").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
	}

	@Test
	public void initAnswersZeroWithTheSettingsAndFourWhenTheSdkRefuses() {
		api.init(activity, false, this::answer);
		assertEquals(0, code);
		assertEquals("Demo Game", api.config.productName);
		api.config.appID = "";
		api.init(activity, false, this::answer);
		assertEquals(4, code);
	}

	@Test
	public void loginAnswersTheUserAndItsSessionThenLogoutReachesTheAccountListener() throws Exception {
		api.init(activity, false, this::answer);
		api.login(activity, this::answer, () -> logouts++);
		assertEquals(0, code);
		assertEquals("u1", result.getString("uid"));
		assertEquals("s1#t1#" + sdk.getSDKId(), new String(Base64.decode(result.getString("session"), 10)));
		// A failure reported to the adapter's user listener answers 4 through the login callback.
		api.onLoginFailed("", null);
		assertEquals(4, code);
		api.logout(activity, this::answer);
		assertEquals(1, logouts);
		assertTrue(sdkLog().endsWith("showToolBar []\nlogout [logout]\nhideToolBar []"));
	}

	@Test
	public void roleDataIsReportedByTheMappedTypeAndKeptForPayThatAnswers11UnpaidAnd0Paid() {
		api.buy(activity, new PayParam(), this::answer);
		assertEquals(11, code);
		UserUploadParam role = new UserUploadParam();
		role.serverName = "S1";
		// Types 1, 2 and 3 reach setExtData as 1, 3 and 2; type 4 adds no SDK call.
		for (role.actionType = 1; role.actionType <= 4; role.actionType++) {
			api.uploadUserData(activity, role);
		}
		sdk.paid = true;
		api.buy(activity, new PayParam(), this::answer);
		assertEquals(0, code);
		// matches covers the whole log and '.' stops at line ends, so exactly these five calls may
		// appear.
		assertTrue(sdkLog().matches("pay .*\nsetExtData \\[1,.*\nsetExtData \\[3,.*\nsetExtData \\[2,.*\npay .*svrName=S1.*"));
	}

	@Test
	public void exitAnswers26WithoutAnSdkScreenAnd25WithExitOrCancel() throws Exception {
		api.exit(activity, this::answer);
		assertEquals(26, code);
		sdk.exitScreen = 4;
		api.exit(activity, this::answer);
		assertEquals(25, code);
		assertEquals(32, result.getInt("content"));
		sdk.exitScreen = 3;
		api.exit(activity, this::answer);
		assertEquals(33, result.getInt("content"));
	}

	@Test
	public void theGamesLifecycleReachesTheSdk() {
		Robolectric.buildActivity(GameActivity.class).setup().newIntent(new Intent()).pause().stop().restart().destroy();
		// replaceAll cuts each line at its first space, leaving just the call names.
		assertEquals("onCreate,initYmFxSDK,setUserListener,onStart,showToolBar,onResume,onNewIntent,onPause,hideToolBar,"
				+ "onStop,onRestart,onStart,onDestroy", sdkLog().replaceAll(" .*", "").replace('\n', ','));
	}
}
