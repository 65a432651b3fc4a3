/*
 * Maps a BDGameSDK response to the session's login listener. Code 0 reports success with an empty
 * bundle, code -10 reports failure with the given code and text, and any other code is ignored
 * without a callback.
 */
package com.brisania.multisdk.api.bridge;

import android.os.Bundle;

import com.baidu.gamesdk.IResponse;

class BindResponseHandler implements IResponse<Void> {
    final SdkSession session;

    BindResponseHandler(SdkSession session) {
        this.session = session;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, Void extraData) {

        switch (resultCode) {
            case 0: {
                session.loginListener.onSuccess(new Bundle());
                break;
            }

            case -10: {
                session.loginListener.onFailture(resultCode, resultDesc);
                break;
            }
        }
    }
}
