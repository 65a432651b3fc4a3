/*
 * Tests ChannelSdk, the platform SDK channel, against PlatformServer. Starting saves the app and
 * answers at once, and login returns the token that is saved. A refusal or an unreachable server
 * gives 203. Payment creates an order on the server, which the platform SDK then bills, unpaid
 * unless EEFN.payNext was called.
 */
package com.brisania.multisdk.api.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.brisania.multisdk.api.InitBean;
import com.brisania.multisdk.api.SessionPrefs;
import com.sdk8849game.eefn.EEFN;

import org.junit.Test;

public class ChannelSdkTest extends PlatformTest {
    /**
     * The start listener is a throwaway Answer; the test that checks it builds its own.
     */
    private ChannelSdk start(String appId, String appKey) {
        return new ChannelSdk(context, new InitBean(appId, appKey), new Answer());
    }

    /**
     * A null Bundle returned here means the login failed or did not answer in time.
     */
    private Bundle login(ChannelSdk channel) throws Exception {
        Answer answer = new Answer();
        channel.login(context, answer, null);
        return answer.await().bundle;
    }

    @Test
    public void startSavesTheAppAndAnswers() {
        Answer started = new Answer();
        new ChannelSdk(context, new InitBean(APP_ID, APP_KEY), started);
        // Checked without await, so the constructor must answer synchronously.
        assertNotNull(started.bundle);
        assertEquals(APP_ID, SessionPrefs.getAppId(context));
        assertEquals(APP_KEY, SessionPrefs.getAppKey(context));
    }

    @Test
    public void loginIsVerifiedByTheServer() throws Exception {
        Bundle account = login(start(APP_ID, APP_KEY));
        assertNotNull(account.getString("userid"));
        // The answered token must be the one saved, because later pay calls send the saved token.
        assertEquals(SessionPrefs.getToken(context), account.getString("token"));
    }

    @Test
    public void loginRefusedOrUnreachable() throws Exception {
        Answer refused = new Answer();
        // The server knows only app 1001, so app id 999 is refused with 203.
        start("999", APP_KEY).login(context, refused, null);
        assertEquals(203, (int) refused.await().code);
        assertEquals("应用不存在", refused.desc);

        // With the server stopped, nothing listens on the proxy port, and the channel reports 203
        // with a network-error text.
        server.stop();
        Answer unreachable = new Answer();
        start(APP_ID, APP_KEY).login(context, unreachable, null);
        assertEquals(203, (int) unreachable.await().code);
        assertEquals("网络错误，请稍后重试", unreachable.desc);
    }

    @Test
    public void payCreatesTheOrderAndBillsIt() throws Exception {
        ChannelSdk channel = start(APP_ID, APP_KEY);
        login(channel);
        // Without payNext, the platform SDK's billing answers -2.
        Answer unpaid = pay(channel);
        assertNull(unpaid.bundle);
        assertEquals(-2, (int) unpaid.code);

        // payNext lets only the next payment through; its Bundle carries the 6 that
        // PlatformTest.pay asks for.
        EEFN.payNext();
        assertEquals(6, pay(channel).bundle.getInt("money"));
    }

    @Test
    public void payRefusedForUnknownTokenOrBadSign() throws Exception {
        // The order request signed with the wrong key is refused with -1.
        ChannelSdk channel = start(APP_ID, "wrong key");
        login(channel);
        Answer badSign = pay(channel);
        assertEquals(-1, (int) badSign.code);
        assertEquals("签名错误", badSign.desc);

        // pay does not log in again because the token is not empty, so the server sees the unknown
        // token.
        SessionPrefs.saveToken(context, "unknown");
        assertEquals("token无效", pay(channel).desc);
    }

    @Test
    public void accountSwitchedInThePlatformSdkReachesTheListener() {
        ChannelSdk channel = start(APP_ID, APP_KEY);
        Answer switched = new Answer();
        channel.setAccountListener(switched);
        // switchAccount makes up a new account and calls the listener synchronously, so no await
        // is needed.
        channel.sdk.switchAccount();
        assertNotNull(switched.bundle.getString("token"));
    }

    @Test
    public void changeAccountLogsInAgainAndLogoutAnswers() throws Exception {
        ChannelSdk channel = start(APP_ID, APP_KEY);
        String first = login(channel).getString("token");
        Answer again = new Answer();
        channel.changeAccount(context, again);
        // A second login yields a new token, so changing account is not a replay of the first
        // login.
        assertNotEquals(first, again.await().bundle.getString("token"));

        Answer out = new Answer();
        // Logout answers synchronously.
        channel.logout(context, out);
        assertNotNull(out.bundle);
    }
}
