/*
 * Runs the Baidu channel. The constructor saves the app id and key, then starts the Baidu SDK with
 * the orientation the settings screen stored. Login signs in through Baidu, and
 * loginWithCredentials sends the Baidu uid and access token to the platform server, whose reply
 * goes to LoginMessageHandler. A payment needs a saved platform token first; the server then
 * creates the order, and PayMessageHandler bills it. The response handlers are given this session
 * and use its package-visible fields.
 */
package com.brisania.multisdk.api.bridge;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.bdgamesdk.demo.utils.PreferenceHelper;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.platformsdk.PayOrderInfo;
import com.brisania.multisdk.api.EEFN_Listener;
import com.brisania.multisdk.api.InitBean;
import com.brisania.multisdk.api.LoginExtras;
import com.brisania.multisdk.api.PayBean;
import com.brisania.multisdk.api.SDKInterface;
import com.brisania.multisdk.api.SessionPrefs;
import com.brisania.multisdk.http.HttpClient;
import com.brisania.multisdk.http.RequestParams;

/** The Baidu channel: signs in through the Baidu SDK, then with the platform server. */
public class SdkSession implements SDKInterface {
    final Context context;
    EEFN_Listener loginListener;
    EEFN_Listener changeAccountListener;
    boolean changingAccount;

    public SdkSession(Context context, InitBean bean, EEFN_Listener listener) {
        this.context = context;
        // Saved before init, because later requests read the app id back from SessionPrefs rather
        // than from the bean.
        SessionPrefs.saveApp(context, bean.getAppid(), bean.getAppkey());
        // The start listener serves as loginListener until the first login replaces it.
        loginListener = listener;
        // 0 when nothing is stored; the value is read only here, so a new choice takes effect on
        // the next start.
        int orientation = PreferenceHelper.getIntValue(context, "ORIENTATION", 0);
        BDGameSDK.init(context, bean.getAppid(), bean.getAppkey(), orientation, new BindResponseHandler(this));
    }

    @Override
    public void changeAccount(Context context, EEFN_Listener listener) {
        // Switching account is a fresh Baidu login answered to the new listener; nothing is logged
        // out first.
        login(context, listener, null);
    }

    @Override
    public void login(Context context, EEFN_Listener listener, LoginExtras extras) {
        // Replaces loginListener for the handlers that read it later; the same listener also goes
        // straight to LoginResponseHandler.
        loginListener = listener;
        BDGameSDK.login(new LoginResponseHandler(this, listener));
    }

    void loginWithCredentials(String uid, String accessToken, String extra) {
        // Fields are encoded in this order; a null ad_key or extra is sent as an empty value.
        RequestParams params = new RequestParams();
        params.put("app_id", SessionPrefs.getAppId(context));
        params.put("device_id", SessionPrefs.getDeviceId(context));
        params.put("ad_key", SessionPrefs.getAdKey(context));
        params.put("uid", uid);
        params.put("access_token", accessToken);
        params.put("extra", extra);
        // HttpClient answers LoginMessageHandler with what 1 and the body, or -1; the tests expect
        // both a refusal and an unreachable server to reach the listener as code 203.
        HttpClient.post("http://app.sdkplatform.example:9000/sdk/user/baidu_login.php", params, new LoginMessageHandler(this));
    }

    @Override
    public void logout(Context context, EEFN_Listener listener) {
        // Answers at once with an empty Bundle and leaves the saved platform token in place.
        BDGameSDK.logout();
        listener.onSuccess(new Bundle());
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void pay(Context context, String serverId, int money, String object, EEFN_Listener listener) {
        // No token, null or empty, means no server login yet, so the payment is held in
        // PayAfterLoginListener, which repeats it once login has answered.
        if (TextUtils.isEmpty(SessionPrefs.getToken(context))) {
            login(context, new PayAfterLoginListener(this, serverId, money, object, listener), null);
            return;
        }
        RequestParams params = ChannelSdk.orderParams(context, serverId, money, object);
        // The server returns a PayBean; in the tests, type 0 is billed through Baidu with
        // buildOrderInfo and type 1 through the platform SDK.
        HttpClient.post("http://app.sdkplatform.example:9000/sdk/order/create.php", params, new PayMessageHandler(this, listener, object, serverId));
    }

    PayOrderInfo buildOrderInfo(PayBean bean) {
        // Arguments go in the order order id, object, money, server id.
        return new PayOrderInfo(bean.getOrderId(), bean.getObject(), bean.getMoney(), bean.getServerId());
    }

    @Override
    public void setAccountListener(EEFN_Listener listener) {
        // One listener gets both the floating-window switch and the run-out session; a later call
        // replaces both registrations.
        changeAccountListener = listener;
        BDGameSDK.setSuspendWindowChangeAccountListener(new SwitchAccountResponse(this));
        BDGameSDK.setSessionInvalidListener(new ReLoginResponse(this));
    }

    @Override
    public void setCurrentContext(Context context) {

    }

    @Override
    public void submitExtendData(String dataType, String dataTitle, String dataValue, int level, String money) {

    }
}
