/*
 * Robolectric tests of signing in and out through PhoneSession commands. They check the token that
 * the app keeps in the "account" shared preferences, ask StandInServers whether that token is
 * valid or revoked, and look for [Sign in] or [Start tracking] on screen. Setup resets the servers
 * and starts the phone signed out.
 */
package de.nortaza.sleeptracker;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import host.PhoneSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final PhoneSession phone = new PhoneSession();

    @Before
    public void start() throws Exception {
        StandInServers.reset();
        phone.start();
    }

    /**
     * Gives null when no token is stored, which every failed sign-in and every logout must leave
     * behind.
     */
    private static String token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("account", 0).getString("token", null);
    }

    @Test
    public void signInStoresTheBackendTokenAndLogoutRevokesIt() throws Exception {
        phone.command("tap Sign in");
        String token = token();
        assertTrue(StandInServers.isValidToken(token));
        assertTrue(phone.screen().contains("[Start tracking]"));

        phone.command("tap Log out");
        assertTrue(StandInServers.isRevoked(token));
        assertNull(token());
        assertTrue(phone.screen().contains("[Sign in]"));
    }

    @Test
    public void declinedSignInOrRefusedConfigLeavesNoToken() throws Exception {
        // First the sign-in is declined, then the config endpoint answers 500; each tap must store
        // no token and stay on [Sign in].
        StandInServers.denyNext();
        phone.command("tap Sign in");
        assertNull(token());
        assertTrue(phone.screen().contains("[Sign in]"));

        StandInServers.refuse("/api/mobile/config", 500);
        phone.command("tap Sign in");
        assertNull(token());
        assertTrue(phone.screen().contains("[Sign in]"));
    }
}
