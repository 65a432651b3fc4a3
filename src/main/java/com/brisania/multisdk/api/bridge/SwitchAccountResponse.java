/*
 * Handles the result of a BDGameSDK account switch. Success sets the session's changingAccount
 * flag before logging in with the new uid and access token, so LoginMessageHandler sends the
 * result to the account change listener. Failure (-21) and any other code, which is treated as a
 * cancel, only send a log line.
 */
package com.brisania.multisdk.api.bridge;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.sdk8849game.EEFN;

class SwitchAccountResponse implements IResponse<Void> {
    final SdkSession session;

    SwitchAccountResponse(SdkSession session) {
        this.session = session;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, Void extraData) {
        System.out.println("resultCodeL: " + resultCode + "->resultDesc: " + resultDesc);
        switch (resultCode) {
            // 登录失败
            case -21: {
                EEFN.sendLog("切换账号登录失败");
                break;
            }

            // 登录成功
            case 0: {
                EEFN.sendLog("切换账号登录成功");
                session.changingAccount = true;
                session.loginWithCredentials(BDGameSDK.getLoginUid(), BDGameSDK.getLoginAccessToken(), "");
                break;
            }

            default: {
                EEFN.sendLog("取消切换账号");
                break;
            }
        }
    }
}
