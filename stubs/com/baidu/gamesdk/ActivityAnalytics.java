package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Baidu SDK's page analytics (not here): logs the page. */
public class ActivityAnalytics {
    private final Activity activity;

    public ActivityAnalytics(Activity activity) {
        this.activity = activity;
    }

    public void onResume() {
        Log.d("ActivityAnalytics", "resume " + activity.getLocalClassName());
    }

    public void onPause() {
        Log.d("ActivityAnalytics", "pause " + activity.getLocalClassName());
    }
}
