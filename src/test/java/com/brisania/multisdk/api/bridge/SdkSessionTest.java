/*
 * Tests SdkSession against PlatformServer and the Baidu and platform SDKs. Start hands the stored
 * orientation to Baidu, and login goes through Baidu, then the server. A floating-window switch or
 * a run-out session reaches the account listener, and the order's type picks Baidu or platform
 * billing.
 */
package com.brisania.multisdk.api.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.baidu.bdgamesdk.demo.utils.PreferenceHelper;
import com.baidu.gamesdk.BDGameSDK;
import com.brisania.multisdk.api.InitBean;
import com.brisania.multisdk.api.SessionPrefs;
import com.brisania.multisdk.util.TextCodec;
import com.sdk8849game.eefn.EEFN;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class SdkSessionTest extends PlatformTest {
    /**
     * Starts a session and requires its first login to succeed.
     */
    private SdkSession loggedIn() throws Exception {
        SdkSession session = new SdkSession(context, new InitBean(APP_ID, APP_KEY), new Answer());
        assertNotNull(login(session).bundle);
        return session;
    }

    private Answer login(SdkSession session) throws Exception {
        Answer answer = new Answer();
        session.login(context, answer, null);
        return answer.await();
    }

    @Test
    public void startHandsTheStoredOrientationToBaidu() {
        // Stored before the session starts, because only the constructor reads ORIENTATION.
        PreferenceHelper.setIntValue(context, "ORIENTATION", 1);
        Answer started = new Answer();
        new SdkSession(context, new InitBean(APP_ID, APP_KEY), started);
        assertNotNull(started.bundle);
        // The BDGameSDK used here records the orientation that init received.
        assertEquals(1, BDGameSDK.orientation);
    }

    @Test
    public void loginThroughBaiduThenThePlatform() throws Exception {
        SdkSession session = new SdkSession(context, new InitBean(APP_ID, APP_KEY), new Answer());
        // Captures System.out during login and restores it in finally, so a failed login cannot
        // leave output redirected.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        Answer account;
        try {
            account = login(session);
        } finally {
            System.setOut(out);
        }
        // The token must not appear in anything printed during login.
        assertFalse(printed.toString().contains(account.bundle.getString("token")));
        // The server names Baidu accounts after the Baidu uid: uid 1a2b3c4d gives userid
        // bd_1a2b3c4d and username 百度玩家1a2b3c4d.
        assertEquals("bd_" + BDGameSDK.getLoginUid(), account.bundle.getString("userid"));
        assertEquals("百度玩家" + BDGameSDK.getLoginUid(), account.bundle.getString("username"));
        assertEquals(SessionPrefs.getToken(context), account.bundle.getString("token"));
    }

    @Test
    public void loginRefusedByTheServer() throws Exception {
        // The server knows only app 1001, so 999 is refused with 203.
        Answer refused = login(new SdkSession(context, new InitBean("999", APP_KEY), new Answer()));
        assertEquals(203, (int) refused.code);
        assertEquals("应用不存在", refused.desc);
    }

    @Test
    public void floatingWindowSwitchAndRunOutSessionReachTheAccountListener() throws Exception {
        SdkSession session = loggedIn();
        Answer switched = new Answer();
        session.setAccountListener(switched);
        // This signs in a new Baidu account and calls the window listener; the session must log
        // that account in on the server again.
        BDGameSDK.switchAccountInWindow();
        assertEquals("bd_" + BDGameSDK.getLoginUid(), switched.await().bundle.getString("userid"));

        Answer relogged = new Answer();
        // Replaces the first listener; the expired session logs out, and the fresh server login
        // must answer relogged.
        session.setAccountListener(relogged);
        BDGameSDK.expireSession();
        assertEquals("bd_" + BDGameSDK.getLoginUid(), relogged.await().bundle.getString("userid"));
    }

    @Test
    public void payOfTypeZeroGoesThroughBaiduBilling() throws Exception {
        SdkSession session = loggedIn();
        // Orders default to type 0, which is billed through BDGameSDK.pay and answers -31 unless
        // payNext was called.
        assertEquals(-31, (int) pay(session).code);
        BDGameSDK.payNext();
        assertNotNull(pay(session).bundle);
    }

    @Test
    public void payOfAnotherTypeGoesThroughThePlatformSdk() throws Exception {
        // Type 1 sends billing to the platform SDK, which answers -2 without EEFN.payNext.
        server.orderType = 1;
        assertEquals(-2, (int) pay(loggedIn()).code);
    }

    @Test
    public void payBeforeLoginLogsInThenPaysTheAmountAsked() throws Exception {
        server.orderType = 1;
        // Armed before the session starts because the login and the payment both run inside the
        // single pay call.
        EEFN.payNext();
        SdkSession session = new SdkSession(context, new InitBean(APP_ID, APP_KEY), new Answer());
        assertEquals(6, pay(session).bundle.getInt("money"));
    }

    @Test
    public void payRefusedForAnUnknownToken() throws Exception {
        SdkSession session = loggedIn();
        // A non-empty token skips the login, so the server refuses this unknown token with 203.
        SessionPrefs.saveToken(context, "unknown");
        Answer refused = pay(session);
        assertEquals(203, (int) refused.code);
        assertEquals("token无效", refused.desc);
    }

    @Test
    public void serverEscapesAreDecoded() {
        // Each backslash-u followed by four hex digits becomes one character; a backslash followed
        // by anything else stays as written.
        assertEquals("元宝 \\x", TextCodec.decode("\\u5143\\u5b9d \\x"));
    }
}
