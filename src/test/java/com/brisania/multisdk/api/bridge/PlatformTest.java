/*
 * Base class for the channel tests, which share a fresh PlatformServer for app 1001 and its key.
 * It is set up before each test and stopped after it, and pay sends one fixed payment.
 */
package com.brisania.multisdk.api.bridge;

import android.content.Context;

import com.brisania.multisdk.api.SDKInterface;
import com.sdkplatform.PlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs each test against the platform server's stand-in, reached through the JVM's proxy settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class PlatformTest {
    static final String APP_ID = "1001";
    static final String APP_KEY = "key1001";

    final Context context = RuntimeEnvironment.getApplication();
    PlatformServer server;

    @Before
    public void startServer() throws Exception {
        server = new PlatformServer(APP_ID, APP_KEY);
        // HttpURLConnection reads these properties for each plain-http connection, so the
        // channels' fixed URLs reach this local port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    Answer pay(SDKInterface channel) throws Exception {
        Answer answer = new Answer();
        // Every test payment is 6 of 元宝 on server s1; the tests check that the 6 comes back.
        channel.pay(context, "s1", 6, "元宝", answer);
        return answer.await();
    }
}
