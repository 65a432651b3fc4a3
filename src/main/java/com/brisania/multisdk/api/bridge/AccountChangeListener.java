package com.brisania.multisdk.api.bridge;

import android.os.Bundle;

import com.sdk8849game.EEFN_Listener;

class AccountChangeListener implements EEFN_Listener {
    final ChannelSdk owner;
    private final com.brisania.multisdk.api.EEFN_Listener listener;

    AccountChangeListener(ChannelSdk channelSdk, com.brisania.multisdk.api.EEFN_Listener eefn_listener) {
        owner = channelSdk;
        listener = eefn_listener;
    }

    @Override
    public void onFailture(int i, String s) {
        listener.onFailture(i, s);
    }

    @Override
    public void onFinish(Bundle bundle) {
        listener.onSuccess(bundle);
    }
}
