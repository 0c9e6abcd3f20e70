// Stand-in for the channel framework (the host that loads channel adapters): the base class of an adapter.
package prj.chameleon.channelapi;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Properties;

import prj.chameleon.entity.*;

public abstract class SingleSDK {

	public static class Config { public String appID, appKey, productName; }

	public final Config config = new Config();
	protected UserInfo userInfo;
	protected String mGameChannelId;
	protected IAccountActionListener accountActionListener;
	private final Properties settings = new Properties();

	/** reads the channel settings that ship with the app */
	public void initCfg() {
		try {
			settings.load(SingleSDK.class.getClassLoader().getResourceAsStream("channel.properties"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		config.appID = settings.getProperty("appID");
		config.appKey = settings.getProperty("appKey");
		mGameChannelId = settings.getProperty("channelId");
	}

	public JSONObject getConfigJson() { return new JSONObject(settings); }

	public abstract void init(Activity activity, boolean isDebug, IDispatcherCb cb);

	public void login(Activity activity, IDispatcherCb cb, IAccountActionListener accountActionListener) {
		this.accountActionListener = accountActionListener;
	}

	public abstract void logout(Activity activity, IDispatcherCb cb);

	public abstract void buy(Activity activity, PayParam payParam, IDispatcherCb cb);

	public abstract void exit(Activity activity, IDispatcherCb cb);

	public void uploadUserData(Activity activity, UserUploadParam param) {}
	public void onCreate(Activity activity) {}
	public void onStart(Activity activity) {}
	public void onRestart(Activity activity) {}
	public void onResume(Activity activity) {}
	public void onPause(Activity activity) {}
	public void onStop(Activity activity) {}
	public void onDestroy(Activity activity) {}
	public void onNewIntent(Activity activity, Intent intent) {}
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}
}
