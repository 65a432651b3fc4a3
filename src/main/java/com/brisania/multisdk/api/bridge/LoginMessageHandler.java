/*
 * Handles the platform server's reply to a login request and routes it to the session's listeners.
 * A what of 1 means a body arrived: state 1 stores the token, user name and decoded pass code in
 * SessionPrefs and reports token, user id and user name. State 0 reports the server message as
 * failure 203. A what of -1 is a network error, and any other value is a general failure, both
 * also with code 203.
 */
package com.brisania.multisdk.api.bridge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.brisania.multisdk.api.SessionPrefs;
import com.brisania.multisdk.util.TextCodec;
import com.sdk8849game.EEFN;

import org.json.JSONObject;

class LoginMessageHandler extends Handler {
    final SdkSession session;

    LoginMessageHandler(SdkSession session) {
        this.session = session;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);

        if (msg.obj != null) {
            // the response body carries the token and pass code, so it is not logged
            EEFN.sendLog("调用登录接口:与Platform交互成功");
        }

        switch (msg.what) {
            case 1:
                try {
                    System.out.println("msg: " + msg.what);
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    int state = jsonObject.getInt("state");
                    if (state == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String token = data.getString("token");
                        SessionPrefs.saveToken(session.context, token);
                        String userid = data.getString("userid");
                        String username = data.getString("username");
                        SessionPrefs.saveUsername(session.context, username);
                        String passCode = data.getString("pass_code");
                        SessionPrefs.savePassCode(session.context, TextCodec.decode(passCode));

                        Bundle bundle = new Bundle();
                        bundle.putString("token", token);
                        bundle.putString("userid", userid);
                        bundle.putString("username", username);

                        // The changingAccount flag is set by ReLoginResponse or
                        // SwitchAccountResponse. When it is set, this success goes to the account
                        // change listener instead, and the flag is cleared so the next login
                        // reaches the normal listener.
                        if (session.changingAccount) {
                            System.out.println("changeAccount callback");
                            session.changingAccount = false;
                            session.changeAccountListener.onSuccess(bundle);
                        } else {
                            session.loginListener.onSuccess(bundle);
                        }
                    } else if (state == 0) {
                        session.loginListener.onFailture(203, jsonObject.getString("message"));
                        EEFN.sendLog("登录回调监听：Platform服务器返回错误信息："
                                + jsonObject.getString("message"));
                    }
                    return;
                } catch (Exception e) {
                    session.loginListener.onFailture(203, "登录失败，请稍后重试");
                    EEFN.sendLog("登录回调监听：处理Platform交互得到信息出现异常："
                            + e.getMessage());
                    return;
                }
            case -1:
                session.loginListener.onFailture(203, "网络错误，请稍后重试");
                EEFN.sendLog("登录回调监听：跟Platform服务器交互网络错误");
                return;
            default:
                session.loginListener.onFailture(203, "登录失败，请稍后重试");
                return;
        }
    }
}
