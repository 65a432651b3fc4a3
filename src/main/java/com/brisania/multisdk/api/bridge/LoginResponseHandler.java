/*
 * Handles the BDGameSDK login result for SdkSession. Code 0 reads the logged-in uid and access
 * token from BDGameSDK and passes them to the session to log in with the platform. Code -21
 * reports failure to the given listener. Code -20, an account switch or logout on the SDK side,
 * logs the session out and reports to the account change listener. Any other code does nothing
 * beyond the log line.
 */
package com.brisania.multisdk.api.bridge;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.brisania.multisdk.api.EEFN_Listener;
import com.sdk8849game.EEFN;

class LoginResponseHandler implements IResponse<Void> {
    final SdkSession session;
    private final EEFN_Listener listener;

    LoginResponseHandler(SdkSession session, EEFN_Listener listener) {
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, Void extraData) {
        EEFN.sendLog("this resultCode is " + resultCode);
        switch (resultCode) {
            // 登录成功
            case 0: {
                System.out.println("LOGIN_SUCCESS");
                String uid = BDGameSDK.getLoginUid();
                String accessToken = BDGameSDK.getLoginAccessToken();
                session.loginWithCredentials(uid, accessToken, "");
                break;
            }

            // 登录失败
            case -21: {
                listener.onFailture(resultCode, resultDesc);
                break;
            }

            // 切换账号,退出登录
            case -20: {
                session.logout(session.context, session.changeAccountListener);
                break;
            }
        }
    }
}
