package com.brisania.multisdk.api.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.brisania.multisdk.api.EEFN_Listener;
import com.sdkplatform.PlatformServer;

import java.io.IOException;

/** Records a channel's answer; await() runs the main looper until it has come. */
class Answer implements EEFN_Listener {
    static final String APP_ID = "1001";
    static final String APP_KEY = "key1001";

    Bundle bundle;
    Integer code;
    String desc;

    /** The platform server's stand-in, reached through the JVM's proxy settings. */
    static PlatformServer serve() throws IOException {
        PlatformServer server = new PlatformServer(APP_ID, APP_KEY);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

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
        for (int i = 0; i < 500 && bundle == null && code == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return this;
    }
}
