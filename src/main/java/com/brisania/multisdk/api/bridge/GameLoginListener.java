/*
 * Receives the EEFN login result and checks it with the platform server before the caller hears of
 * success. Failures go straight to the caller's listener. A finished login sends the app id,
 * device id and ad key, plus the token, user id and user name from EEFN's bundle.
 * UserVerifyHandler then reports the server's verdict.
 */
package com.brisania.multisdk.api.bridge;

import android.content.Context;
import android.os.Bundle;

import com.brisania.multisdk.http.HttpClient;
import com.brisania.multisdk.http.RequestParams;
import com.brisania.multisdk.api.SessionPrefs;
import com.sdk8849game.EEFN_Listener;

class GameLoginListener implements EEFN_Listener {
    final ChannelSdk owner;
    private final Context context;
    private final com.brisania.multisdk.api.EEFN_Listener listener;

    GameLoginListener(ChannelSdk channelSdk, Context context, com.brisania.multisdk.api.EEFN_Listener listener) {
        owner = channelSdk;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onFailture(int code, String desc) {
        listener.onFailture(code, desc);
    }

    @Override
    public void onFinish(Bundle bundle) {
        RequestParams params = new RequestParams();
        params.put("app_id", SessionPrefs.getAppId(context));
        params.put("device_id", SessionPrefs.getDeviceId(context));
        params.put("ad_key", SessionPrefs.getAdKey(context));
        // Bundle.getString yields null for a missing key, and that null is what goes into the
        // request.
        params.put("token", bundle.getString("token"));
        params.put("userid", bundle.getString("userid"));
        params.put("username", bundle.getString("username"));
        HttpClient.post("http://app.sdkplatform.example:9000/sdk/user/verify.php", params, new UserVerifyHandler(this, listener, context));
    }
}
