/*
 * Test listener that records a success Bundle or a failure code and text; code is an Integer, so
 * null means no failure has come.
 */
package com.brisania.multisdk.api.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.brisania.multisdk.api.EEFN_Listener;

/** Records a channel's answer; await() runs the main looper until it has come. */
class Answer implements EEFN_Listener {
    Bundle bundle;
    Integer code;
    String desc;

    @Override
    public void onSuccess(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void onFailture(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    Answer await() throws InterruptedException {
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds, so
        // that HttpClient's thread can deliver its Message; on time-out it returns with the fields
        // still null, and the test's assertion fails.
        for (int i = 0; i < 500 && bundle == null && code == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return this;
    }
}
