package com.brisania.multisdk.api.bridge;

import android.os.Bundle;

import com.sdk8849game.EEFN_Listener;

class GamePayListener implements EEFN_Listener{
    final OrderCreateHandler owner;
    private final com.brisania.multisdk.api.EEFN_Listener listener;

    GamePayListener(OrderCreateHandler orderCreateHandler, com.brisania.multisdk.api.EEFN_Listener eefn_listener) {
        owner = orderCreateHandler;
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
