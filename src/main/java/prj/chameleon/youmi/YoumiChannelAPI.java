/*
 * Adapts the YMGameSDKManager singleton to the SingleSDK channel interface, translating each call
 * into the SDK's form and each SDK result into a numeric code on IDispatcherCb. After a successful
 * SDK init, init registers this object as the user listener. Login results then arrive in
 * onLoginSuccess or onLoginFailed and are answered through the callback saved by login.
 * uploadUserData caches the latest role data, which buy reuses for fields PayParam lacks.
 * Lifecycle methods forward to the SDK, showing the toolbar after login or resume and hiding it on
 * stop or logout.
 */
package prj.chameleon.youmi;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.ijunhai.sdk.common.util.Log;

import net.draroren.android.YMGameSDKManager;
import net.draroren.android.base.interfaces.YMExitListener;
import net.draroren.android.base.interfaces.YMInitSDKListener;
import net.draroren.android.base.interfaces.YMPayResultListener;
import net.draroren.android.base.interfaces.YMUserListener;
import net.draroren.android.base.model.YMGameRoleInfo;
import net.draroren.android.base.model.YMPayInfo;
import net.draroren.android.base.model.YMUser;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.SingleSDK;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserInfo;
import prj.chameleon.entity.UserUploadParam;
import prj.chameleon.util.JsonMaker;

public class YoumiChannelAPI extends SingleSDK implements YMUserListener {
    /**
     * Starts as an empty parameter object so buy can read it before any upload; each
     * uploadUserData call replaces it.
     */
    private UserUploadParam roleInfo = new UserUploadParam();
    /**
     * Saved by login so the asynchronous listener methods can answer the same caller.
     */
    private IDispatcherCb loginCb;
    private Activity mainActivity;
    @Override
    public void init(final Activity activity, boolean b, final IDispatcherCb cb) {
        Log.d("");
        mainActivity = activity;
        YMGameSDKManager.getInstance().initYmFxSDK(activity, config.appID, config.appKey, new YMInitSDKListener() {
            @Override
            public void onInitFinish(int code, String msg) {
                // Code 0 means success. Any other code is reported as 4, and this object is then
                // not registered as the user listener.
                if(code==0){
                    Log.d("有米初始化成功");
                    YMGameSDKManager.getInstance().setUserListener(activity, YoumiChannelAPI.this);
                    cb.onFinished(0, null);
                }else{
                    Log.d("" + msg);
                    cb.onFinished(4, null);
                }
            }
        });
    }

    @Override
    public void login(final Activity activity, final IDispatcherCb cb, IAccountActionListener accountActionListener) {
        super.login(activity, cb, accountActionListener);
        loginCb = cb;
        // Only starts the SDK login; the result comes back through onLoginSuccess or
        // onLoginFailed.
        YMGameSDKManager.getInstance().login(activity,"login" );
    }

    @Override
    public void logout(Activity activity, final IDispatcherCb cb) {
        Log.d("有米调用登出接口");
        // cb is not called here; the logout is reported to accountActionListener through onLogout.
        YMGameSDKManager.getInstance().logout(activity,"logout" );
    }

    @Override
    public void buy(Activity activity, PayParam jhPayParam, final IDispatcherCb cb) {
        Log.d("有米定额支付");
        // Role id, role name and server id come from the payment. Level, balance, server name,
        // party and VIP come from the last uploadUserData, so before any upload they hold the
        // empty default's values.
        YMGameRoleInfo gameRoleInfo = new YMGameRoleInfo()
                .setRoleId(jhPayParam.getRoleId())
                .setRoleName(jhPayParam.getRoleName())
                .setRoleLevel(roleInfo.getRoleLevel()+"")
                .setBalance(roleInfo.getBalance())
                .setSvrid(jhPayParam.getServerId())
                .setSvrName(roleInfo.getServerName())
                .setPartName(roleInfo.getPartyName())
                .setVIP(roleInfo.getVipLevel()+"");

        // The order id travels as callback info, linking the SDK payment to the game's order.
        YMPayInfo ymPayInfo = new YMPayInfo()
                .setTotal(jhPayParam.getRealPayMoney())
                .setItemName(jhPayParam.getProductName())
                .setCount(jhPayParam.getProductCount())
                .setYMGameRoleInfo(gameRoleInfo)
                .setCallBackInfo(jhPayParam.getOrderId())
                .setDesc(jhPayParam.getPayInfo());

        YMGameSDKManager.getInstance().pay(activity,ymPayInfo,new YMPayResultListener() {
            @Override
            public void onPayResult(int code, String msg) {
                // SDK codes 0, 1 and 2 map to 0, 11 and 12; any other code returns without calling
                // cb.
                switch (code) {
                    case 0:
                        Log.d("有米支付成功！");
                        cb.onFinished(0, null);
                        break;
                    case 1:
                        Log.d("有米支付失败！");
                        cb.onFinished(11, null);
                        break;
                    case 2:
                        Log.d("有米支付结束！");
                        cb.onFinished(12, null);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void exit(Activity activity, final IDispatcherCb dispatcherCb) {
        YMGameSDKManager.getInstance().exit(activity,new YMExitListener() {
            @Override
            public void onNo3rdExiterProvide() {
                Log.d("有米无渠道退出界面");
                dispatcherCb.onFinished(26, null);
            }

            @Override
            public void onHas3rdExiterProvide(int result) {

                // Results 4 and 3 both report code 25, told apart by content 32 or 33. Any other
                // result sends nothing.
                try{
                    JSONObject cbJSon = new JSONObject();
                    if(result==4){
                        Log.e("有米退出成功");
                        cbJSon.put("msg", "");
                        cbJSon.put("extra", "");
                        cbJSon.put("content", 32);
                        dispatcherCb.onFinished(25, cbJSon);
                    }
                    if(result==3){
                        Log.e("有米取消退出");
                        cbJSon.put("msg", "");
                        cbJSon.put("extra", "");
                        cbJSon.put("content", 33);
                        dispatcherCb.onFinished(25, cbJSon);
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void uploadUserData(Activity activity, UserUploadParam jhUserParam) {
        super.uploadUserData(activity, jhUserParam);
        roleInfo = jhUserParam;

        // Unlike buy, every field is taken from this upload, and the creation time is added with
        // no extra JSON.
        YMGameRoleInfo gameRoleInfo = new YMGameRoleInfo()
                .setRoleId(jhUserParam.getRoleId())
                .setRoleName(jhUserParam.getRoleName())
                .setRoleLevel(jhUserParam.getRoleLevel() + "")
                .setBalance(jhUserParam.getBalance())
                .setSvrid(jhUserParam.getServerId())
                .setSvrName(jhUserParam.getServerName())
                .setPartName(jhUserParam.getPartyName())
                .setVIP(jhUserParam.getVipLevel()+"")
                .setRoleCTime(jhUserParam.getRoleCreateTime())
                .setExtJson(null);

        // action type is mapped to the SDK's report type
        int action = jhUserParam.getActionType();
        Log.d("有米 gameRoleInfo = "+gameRoleInfo);
        // The mapping is not one-to-one: action 1 is sent as type 1, action 2 as type 3, and
        // action 3 as type 2. Any other action is not reported.
        switch (action) {
            case 1:
                YMGameSDKManager.getInstance().setExtData(activity, 1, gameRoleInfo);
                break;
            case 2:
                YMGameSDKManager.getInstance().setExtData(activity, 3, gameRoleInfo);
                break;
            case 3:
                YMGameSDKManager.getInstance().setExtData(activity, 2, gameRoleInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Activity activity) {
        Log.d("有米 onCreate");
        super.onCreate(activity);
        YMGameSDKManager.getInstance().onCreate(activity);
    }


    @Override
    public void onDestroy(Activity activity) {
        Log.d("有米 onDestroy");
        super.onDestroy(activity);
        YMGameSDKManager.getInstance().onDestroy(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d("有米 onActivityResult");
        super.onActivityResult(activity, requestCode, resultCode, data);
        YMGameSDKManager.getInstance().onActivityResult(activity,requestCode, resultCode, data);
    }

    @Override
    public void onStart(Activity activity) {
        Log.d("有米 onStart");
        super.onStart(activity);
        YMGameSDKManager.getInstance().onStart(activity);
    }

    @Override
    public void onPause(Activity activity) {
        Log.d("有米 onPause");
        super.onPause(activity);
        YMGameSDKManager.getInstance().onPause(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        Log.d("有米 onRestart");
        super.onRestart(activity);
        YMGameSDKManager.getInstance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Log.d("有米 onResume");
        // Shows the toolbar on every resume; onStop hides it again.
        YMGameSDKManager.getInstance().showToolBar(activity);
        YMGameSDKManager.getInstance().onResume(activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        Log.d("有米 onNewIntent");
        super.onNewIntent(activity, intent);
        YMGameSDKManager.getInstance().onNewIntent(activity, intent);
    }

    @Override
    public void onStop(Activity activity) {
        Log.d("");
        super.onStop(activity);
        YMGameSDKManager.getInstance().hideToolBar(activity);
        YMGameSDKManager.getInstance().onStop(activity);
    }

    @Override
    public void onLogout(Object o) {
        Log.d("有米退出登录");
        accountActionListener.onAccountLogout();
        // Uses the activity stored by init, since this listener method receives no activity.
        YMGameSDKManager.getInstance().hideToolBar(mainActivity);
    }

    @Override
    public void onLoginSuccess(YMUser ymUser, Object o) {
        Log.d("有米登录成功");
        userInfo = new UserInfo();
        userInfo.name = "";
        userInfo.uid = ymUser.getOpenId();
        // The session id is the text session#token#SDK id, encoded as URL-safe Base64 with no line
        // breaks. For example, session s1, token t1 and SDK id 7 encode "s1#t1#7".
        userInfo.sessionID = Base64.encodeToString(
                (ymUser.getSession()+"#"+
                        ymUser.getToken()+"#"+
                                YMGameSDKManager.getInstance().getSDKId()).getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        // callback
        JSONObject result = JsonMaker.makeLoginResponse(userInfo.uid, userInfo.name,
                userInfo.sessionID, mGameChannelId, false, "");
        Log.e("有米 login uid = " + userInfo.uid);
        loginCb.onFinished(0, result);
        YMGameSDKManager.getInstance().showToolBar(mainActivity);
    }

    @Override
    public void onLoginFailed(String s, Object o) {
        Log.d("有米登录失败");
        // Login failure reports code 4, the same code init uses for failure.
        loginCb.onFinished(4, null);
    }


    @Override
    public void initCfg() {
        super.initCfg();
        JSONObject jsonObject = getConfigJson();
        // optString does not throw when PRODUCT_NAME is absent from the config JSON.
        config.productName = jsonObject.optString("PRODUCT_NAME");
    }
}
