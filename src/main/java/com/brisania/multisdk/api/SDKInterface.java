/*
 * The calls a game makes on one channel: sign-in, account switch, logout, payment, lifecycle hooks
 * and data reports, with each answer sent to an EEFN_Listener; SdkSession is the Baidu channel's
 * implementation.
 */
package com.brisania.multisdk.api;

import android.content.Context;

/** What the game calls on a channel. */
public interface SDKInterface {
    void changeAccount(Context context, EEFN_Listener listener);

    void login(Context context, EEFN_Listener listener, LoginExtras extras);

    void logout(Context context, EEFN_Listener listener);

    void onPause();

    void onResume();

    void onStop();

    void pay(Context context, String serverId, int money, String object, EEFN_Listener listener);

    void setAccountListener(EEFN_Listener listener);

    void setCurrentContext(Context context);

    void submitExtendData(String dataType, String dataTitle, String dataValue, int level, String money);
}
