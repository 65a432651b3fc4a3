/*
 * Reads and writes int settings in a private preferences file named after the app's package;
 * apply() saves in the background, yet later reads in the process see the new value at once.
 */
package com.baidu.bdgamesdk.demo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static int getIntValue(Context context, String key, int defValue) {
        return preferences(context).getInt(key, defValue);
    }

    public static void setIntValue(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }
}
