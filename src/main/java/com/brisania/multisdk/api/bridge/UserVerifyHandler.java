/*
 * Handles the platform server's reply to the user verify request sent by GameLoginListener. When
 * what is 1 and state is 1, it saves the returned token and user name in SessionPrefs and reports
 * token, user id and user name to the caller's listener. State 0 reports the server message;
 * network errors, other what values and parse failures report failure 203.
 */
package com.brisania.multisdk.api.bridge;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.brisania.multisdk.api.EEFN_Listener;
import com.brisania.multisdk.api.SessionPrefs;

import org.json.JSONObject;

class UserVerifyHandler extends Handler {
    final GameLoginListener owner;
    private final EEFN_Listener listener;
    private final Context context;

    UserVerifyHandler(GameLoginListener gameLoginListener, EEFN_Listener listener, Context context) {
        owner = gameLoginListener;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);

        switch (msg.what) {
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    int state = jsonObject.getInt("state");
                    // A state other than 1 or 0 gives no callback.
                    if (state == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String token = data.getString("token");
                        // The token is saved before success is reported, so the orderParams call
                        // in a later pay reads this token.
                        SessionPrefs.saveToken(context, token);
                        String userid = data.getString("userid");
                        String username = data.getString("username");
                        SessionPrefs.saveUsername(context, username);

                        Bundle bundle = new Bundle();
                        bundle.putString("token", token);
                        bundle.putString("userid", userid);
                        bundle.putString("username", username);

                        listener.onSuccess(bundle);

                    } else if (state == 0) {
                        listener.onFailture(203, jsonObject.getString("message"));
                    }

                } catch (Exception e) {
                    listener.onFailture(203, "登录失败，请稍后重试");
                }
                return;
            case -1:
                listener.onFailture(203, "网络错误，请稍后重试");
                return;
            default:
                listener.onFailture(203, "登录失败，请稍后重试");
                return;
        }
    }
}
