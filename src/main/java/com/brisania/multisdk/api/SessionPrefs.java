/*
 * Keeps the app id and key, the platform token, the player's name and the pass code as strings in
 * the private preferences file eefn_session, and builds request values: the device's ANDROID_ID,
 * the manifest ad key and an MD5 signature. A channel saves the app when it starts and saves the
 * token after a server login; later requests read them back from here, and a key never saved reads
 * as null.
 */
package com.brisania.multisdk.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The app and session values that the channels keep between calls. */
public class SessionPrefs {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("eefn_session", Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        // A missing key gives null, which is why SdkSession.pay tests the token with
        // TextUtils.isEmpty rather than comparing it.
        return preferences(context).getString(key, null);
    }

    private static void save(Context context, String key, String value) {
        // apply() writes to disk in the background, but the next get in this process already sees
        // the new value.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void saveApp(Context context, String appId, String appKey) {
        save(context, "app_id", appId);
        save(context, "app_key", appKey);
    }

    public static String getAppId(Context context) {
        return get(context, "app_id");
    }

    public static String getAppKey(Context context) {
        return get(context, "app_key");
    }

    public static String getToken(Context context) {
        return get(context, "token");
    }

    public static void saveToken(Context context, String token) {
        save(context, "token", token);
    }

    public static void saveUsername(Context context, String username) {
        save(context, "username", username);
    }

    public static void savePassCode(Context context, String passCode) {
        save(context, "pass_code", passCode);
    }

    public static String getDeviceId(Context context) {
        // ANDROID_ID comes from system settings, not from this file, so clearing the app's data
        // does not change it.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** This build's ad key, the manifest's AD_KEY meta-data. */
    public static String getAdKey(Context context) {
        try {
            // Bundle.getString gives null both for a missing AD_KEY and for one whose value is not
            // a String, for example a number.
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("AD_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            // Only reached if the app's own package cannot be found; the caller then sends an
            // empty ad_key.
            return null;
        }
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // The 1 makes BigInteger read the 16 digest bytes as unsigned, and %032x pads with
            // zeros, so a digest whose first byte is 0x0f still gives 32 characters beginning with
            // "0f".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected; wrapping it unchecked
            // spares callers a try block.
            throw new IllegalStateException(e);
        }
    }
}
