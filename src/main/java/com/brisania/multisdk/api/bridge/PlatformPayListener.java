/*
 * Passes a platform SDK payment's answer on to the game's listener that the owning
 * PayMessageHandler was built with: onFinish's Bundle goes to onSuccess, and a failure's code and
 * text to onFailture unchanged.
 */
package com.brisania.multisdk.api.bridge;

import android.os.Bundle;

import com.sdk8849game.EEFN_Listener;

class PlatformPayListener implements EEFN_Listener {
    final PayMessageHandler owner;
    private final com.brisania.multisdk.api.EEFN_Listener listener;

    PlatformPayListener(PayMessageHandler payMessageHandler, com.brisania.multisdk.api.EEFN_Listener listener) {
        owner = payMessageHandler;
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
