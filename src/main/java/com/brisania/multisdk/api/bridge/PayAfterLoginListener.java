/*
 * Holds back a payment until a login finishes, keeping the server id, amount, object and caller
 * listener. On login success it calls the session's pay with these values and the session context.
 * A login failure goes to the caller's listener with its code and text, and no payment is
 * attempted.
 */
package com.brisania.multisdk.api.bridge;

import android.os.Bundle;

import com.brisania.multisdk.api.EEFN_Listener;

class PayAfterLoginListener implements EEFN_Listener {
    final SdkSession session;
    private final String serverId;
    private final int money;
    private final String object;
    private final EEFN_Listener listener;

    PayAfterLoginListener(final SdkSession session, String serverId, int money, String object, EEFN_Listener listener) {
        this.session = session;
        this.serverId = serverId;
        this.money = money;
        this.object = object;
        this.listener = listener;
    }

    @Override
    public void onFailture(int code, String desc) {
        listener.onFailture(code, desc);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        session.pay(session.context, serverId, money, object, listener);
    }
}
