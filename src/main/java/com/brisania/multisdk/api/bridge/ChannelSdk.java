/*
 * Implements SDKInterface on top of the EEFN channel SDK. The constructor stores the app id and
 * key in SessionPrefs, creates the EEFN client and reports success at once. Login hands EEFN's
 * result to GameLoginListener, which checks it with the platform server before the caller hears of
 * it. Pay posts an order request, and OrderCreateHandler turns the reply into an EEFN payment. The
 * lifecycle hooks and submitExtendData do nothing here.
 */
package com.brisania.multisdk.api.bridge;

import android.content.Context;
import android.os.Bundle;

import com.brisania.multisdk.http.HttpClient;
import com.brisania.multisdk.http.RequestParams;
import com.brisania.multisdk.api.EEFN_Listener;
import com.brisania.multisdk.api.InitBean;
import com.brisania.multisdk.api.LoginExtras;
import com.brisania.multisdk.api.SDKInterface;
import com.brisania.multisdk.api.SessionPrefs;
import com.sdk8849game.eefn.EEFN;

public class ChannelSdk implements SDKInterface {
    EEFN sdk;

    public ChannelSdk(final Context context, InitBean bean, EEFN_Listener listener) {
        // These values must be saved before any login or pay, because orderParams and the login
        // listener read the app id and key back from SessionPrefs.
        SessionPrefs.saveApp(context, bean.getAppid(), bean.getAppkey());
        sdk = new EEFN(context, bean.getAppid(), bean.getAppkey());
        com.sdk8849game.EEFN.sendLog("初始化信息：key:" + bean.getAppid());
        listener.onSuccess(new Bundle());
    }

    @Override
    public void changeAccount(Context context, EEFN_Listener listener) {
        // An account change is just a fresh login with no extras.
        login(context, listener, null);
    }

    @Override
    public void login(Context context, EEFN_Listener listener, LoginExtras extras) {
        // A null listener skips the login entirely, since its result would have nowhere to go.
        if (listener != null) {
            sdk.gameLogin(new GameLoginListener(this, context, listener));
        }
    }

    @Override
    public void logout(Context context, EEFN_Listener listener) {
        sdk.gameLogout();
        // Success is reported as soon as gameLogout returns, without waiting for any result from
        // it.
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
        RequestParams params = orderParams(context, serverId, money, object);
        HttpClient.post("http://app.sdkplatform.example:9000/sdk/order/create.php", params, new OrderCreateHandler(this, listener));

    }

    /** The order request that both channels post to the platform server. */
    static RequestParams orderParams(Context context, String serverId, int money, String object) {
        RequestParams params = new RequestParams();
        params.put("app_id", SessionPrefs.getAppId(context));
        params.put("token", SessionPrefs.getToken(context));
        params.put("object", object);
        // The signature applies sign twice to appKey_token; for key K and token T it is
        // sign(sign("K_T")).
        params.put("sign",
                SessionPrefs.sign(
                        SessionPrefs.sign(
                                SessionPrefs.getAppKey(context)
                                        + "_" + SessionPrefs.getToken(context))));
        params.put("money", String.valueOf(money));
        params.put("sid", serverId);
        return params;
    }

    @Override
    public void setAccountListener(final EEFN_Listener listener) {
        sdk.setAccountListener(new AccountChangeListener(this, listener));
    }

    @Override
    public void setCurrentContext(Context context) {
        sdk.setCurrentContext(context);
    }

    @Override
    public void submitExtendData(String dataType, String dataTitle, String dataValue, int level, String money) {

    }
}
