/*
 * On a BDGameSDK response with code 0, marks the session as changing account and starts a new
 * login with the session's login listener. LoginMessageHandler then routes the result to the
 * account change listener. Other codes do nothing.
 */
package com.brisania.multisdk.api.bridge;

import com.baidu.gamesdk.IResponse;

class ReLoginResponse implements IResponse<Void> {
    final SdkSession session;

    ReLoginResponse(SdkSession session) {
        this.session = session;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, Void extraData) {
        switch (resultCode) {
            case 0: {
                session.changingAccount = true;
                session.login(session.context, session.loginListener, null);
                break;
            }
        }
    }
}
