/*
 * Adapts the platform SDK's account callback to the game's listener: onFinish passes its Bundle to
 * onSuccess, and a failure passes its code and text through unchanged.
 */
package com.brisania.multisdk.api.bridge;

import android.os.Bundle;

import com.sdk8849game.EEFN_Listener;

class AccountChangeListener implements EEFN_Listener {
    final ChannelSdk owner;
    private final com.brisania.multisdk.api.EEFN_Listener listener;

    AccountChangeListener(ChannelSdk channelSdk, com.brisania.multisdk.api.EEFN_Listener listener) {
        owner = channelSdk;
        this.listener = listener;
    }

    @Override
    public void onFailture(int code, String desc) {
        listener.onFailture(code, desc);
    }

    @Override
    public void onFinish(Bundle bundle) {
        listener.onSuccess(bundle);
    }
}
