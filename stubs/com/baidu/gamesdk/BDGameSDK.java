package com.baidu.gamesdk;

import android.content.Context;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

/**
 * Stand-in for the Baidu game SDK (sign-in and billing, not here). Sign-in makes up an account;
 * billing answers -31 (unpaid) unless a test's own call to payNext() let the next payment through.
 */
public class BDGameSDK {
    /** The orientation that init was given. */
    public static int orientation = -1;
    private static String uid;
    private static String accessToken;
    private static boolean paysNext;
    private static IResponse<Void> changeAccountListener;
    private static IResponse<Void> sessionInvalidListener;

    public static void init(Context context, String appId, String appKey, int orientation, IResponse<Void> response) {
        BDGameSDK.orientation = orientation;
        response.onResponse(0, "init", null);
    }

    public static void login(IResponse<Void> response) {
        signIn();
        response.onResponse(0, "login", null);
    }

    private static void signIn() {
        uid = UUID.randomUUID().toString().substring(0, 8);
        accessToken = UUID.randomUUID().toString();
    }

    public static String getLoginUid() {
        return uid;
    }

    public static String getLoginAccessToken() {
        return accessToken;
    }

    public static void logout() {
        uid = null;
        accessToken = null;
    }

    public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    /** Plays the player switching to another account in the floating window. */
    public static void switchAccountInWindow() {
        signIn();
        changeAccountListener.onResponse(0, "switched", null);
    }

    /** Plays the session running out. */
    public static void expireSession() {
        logout();
        sessionInvalidListener.onResponse(0, "session invalid", null);
    }

    public static void payNext() {
        paysNext = true;
    }

    public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
        boolean paid = paysNext;
        paysNext = false;
        response.onResponse(paid ? 0 : -31, paid ? "paid" : "unpaid", order);
    }
}
