package com.sdk8849game.eefn;

import android.content.Context;
import android.os.Bundle;

import com.sdk8849game.EEFN_Listener;

import java.util.UUID;

/**
 * Stand-in for the 8849 platform SDK (sign-in and billing, not here). Sign-in makes up an account;
 * billing answers unpaid unless a test's own call to payNext() let the next payment through.
 */
public class EEFN {
    private static boolean paysNext;
    private EEFN_Listener accountListener;

    public EEFN(Context context, String appid, String appkey) {
    }

    private static Bundle account() {
        String userid = UUID.randomUUID().toString().substring(0, 8);
        Bundle bundle = new Bundle();
        bundle.putString("token", UUID.randomUUID().toString());
        bundle.putString("userid", userid);
        bundle.putString("username", "player_" + userid);
        return bundle;
    }

    public void gameLogin(EEFN_Listener listener) {
        listener.onFinish(account());
    }

    public void gameLogout() {
    }

    public static void payNext() {
        paysNext = true;
    }

    public void gamePay(int money, String object, String serverId, EEFN_Listener listener) {
        if (!paysNext) {
            listener.onFailture(-2, "unpaid");
            return;
        }
        paysNext = false;
        Bundle bundle = new Bundle();
        bundle.putInt("money", money);
        listener.onFinish(bundle);
    }

    public void setAccountListener(EEFN_Listener listener) {
        accountListener = listener;
    }

    /** Plays the player switching account in the platform SDK. */
    public void switchAccount() {
        accountListener.onFinish(account());
    }

    public void setCurrentContext(Context context) {
    }
}
