/*
 * Base activity that ties an analytics helper and an ad page to the activity lifecycle. Both are
 * created in onCreate after super and are forwarded pause and resume events; only the ad page also
 * receives stop and destroy. Subclasses must call super in each override so these forwards still
 * run. When the ad page closes, its listener shows a toast.
 */
package com.brisania.multisdk;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;

public class BaseActivity extends Activity {
    private ActivityAnalytics analytics;
    private ActivityAdPage adPage;

    private void initComponents() {
        analytics = new ActivityAnalytics(this);
        adPage = new ActivityAdPage(this, new CloseToastListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adPage.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adPage.onPause();
        analytics.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adPage.onResume();
        analytics.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        adPage.onStop();
    }
}
