/*
 * Turns a retrieved OpenID provider configuration into an intent that starts an authorization-code
 * login, and passes that intent to the callback, or null when no configuration arrived. It makes
 * fresh state, nonce and PKCE values, builds the authorization request, waits briefly for a custom
 * tabs session from the browser connection held by the session's helper, and builds the
 * authorization URI from the request's fields. The browser intent is then wrapped in an intent for
 * AuthorizationManagementActivity that carries the serialized request. ActionRunnable supplies the
 * callback, session and config response before calling onConfigurationRetrieved.
 */
package app.main;

import K.S_2;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Base64;

import de.nortaza.sleeptracker.MainActivity;

import http.ApiResponse;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import net.openid.appauth.AuthorizationManagementActivity;

public final class AuthorizationStarter {
    public final UiCallback callback;
    public final E1.s_2 session;
    public final ApiResponse configResponse;

    public AuthorizationStarter(UiCallback callback, E1.s_2 session, ApiResponse configResponse) {
        this.callback = callback;
        this.session = session;
        this.configResponse = configResponse;
    }

    /**
     * A null configuration skips all of the setup and sends a null intent to the callback.
     */
    public final void onConfigurationRetrieved(S2.i_2 serviceConfiguration) {
        try {
            Intent intent = null;
            if (serviceConfiguration != null) {
                S_2 oidcServiceHelper = (S_2) this.session.f;
                // client_id is read again from the same config response that ActionRunnable
                // already found to hold a non-empty value.
                String clientId = this.configResponse.json().getString("client_id");
                // In OAuth the provider sends the code back to this redirect URI, so it has to
                // match the one the client uses to receive it.
                Uri redirectUri = Uri.parse("de.nortaza.sleeptracker:/oauth2redirect");
                // This map stays empty here, and its entries are appended as extra query
                // parameters after every other parameter.
                HashMap additionalParameters = new HashMap<>();
                a.a_2.r(clientId, "client ID cannot be null or empty");
                a.a_2.r("code", "expected response type cannot be null or empty");
                a.a_2.s(redirectUri, "redirect URI cannot be null or empty");

                SecureRandom stateRandom = new SecureRandom();
                byte[] stateBytes = new byte[16];
                stateRandom.nextBytes(stateBytes);
                // Flag 11 combines URL_SAFE, NO_WRAP and NO_PADDING, so 16 random bytes (128 bits)
                // give a 22-character token that can go straight into a query string.
                String state = Base64.encodeToString(stateBytes, 11);
                if (state != null) {
                    a.a_2.r(state, "state cannot be empty if defined");
                }

                // The nonce is made the same way as state, from a separate generator, and goes
                // into the request next to it.
                SecureRandom nonceRandom = new SecureRandom();
                byte[] nonceBytes = new byte[16];
                nonceRandom.nextBytes(nonceBytes);
                String nonce = Base64.encodeToString(nonceBytes, 11);
                if (nonce != null) {
                    a.a_2.r(nonce, "nonce cannot be empty if defined");
                }

                // PKCE code verifier and its challenge
                Pattern verifierPattern = S2.l.a;
                SecureRandom verifierRandom = new SecureRandom();
                // 64 random bytes (512 bits) encode to 86 characters, which falls inside the 43 to
                // 128 range that the checks below enforce.
                byte[] verifierBytes = new byte[64];
                verifierRandom.nextBytes(verifierBytes);
                String codeVerifier = Base64.encodeToString(verifierBytes, 11);
                String codeChallenge;
                String challengeMethod;
                if (codeVerifier != null) {
                    a.a_2.p(43 <= codeVerifier.length(), "codeVerifier length is shorter than allowed by the PKCE specification");
                    a.a_2.p(codeVerifier.length() <= 128, "codeVerifier length is longer than allowed by the PKCE specification");
                    a.a_2.p(verifierPattern.matcher(codeVerifier).matches(), "codeVerifier string contains illegal characters");
                    try {
                        MessageDigest digest = MessageDigest.getInstance("SHA-256");
                        // The challenge hashes the single-byte encoding of the verifier, and the
                        // 32-byte SHA-256 digest encodes to 43 characters.
                        digest.update(codeVerifier.getBytes("ISO_8859_1"));
                        codeChallenge = Base64.encodeToString(digest.digest(), 11);
                    } catch (NoSuchAlgorithmException e) {
                        V2.a_2.d().e(5, null, "SHA-256 is not supported on this device! Using plain challenge", new Object[]{e});
                        // Without SHA-256 the challenge falls back to the verifier itself, which
                        // matches the plain method chosen below.
                        codeChallenge = codeVerifier;
                    } catch (UnsupportedEncodingException e) {
                        V2.a_2.d().e(6, null, "ISO-8859-1 encoding not supported on this device!", new Object[]{e});
                        throw new IllegalStateException("ISO-8859-1 encoding not supported", e);
                    }
                    // A separate probe picks the method: it becomes S256 only when SHA-256 can be
                    // obtained, so it agrees with how the challenge was made.
                    challengeMethod = "plain";
                    try {
                        MessageDigest.getInstance("SHA-256");
                        challengeMethod = "S256";
                    } catch (NoSuchAlgorithmException e) {
                        // SHA-256 unavailable: the plain method stays
                    }
                } else {
                    codeVerifier = null;
                    codeChallenge = null;
                    challengeMethod = null;
                }

                String scope = a.a_2.M(Arrays.asList(new String[]{"openid", "profile", "email"}));
                // The request bundles the configuration, client ID, response type, redirect URI,
                // scope and the generated values; its fields are read back below to build the URI
                // and are serialized into the launch intent.
                S2.f_2 request = new S2.f_2(serviceConfiguration, clientId, "code", redirectUri, null, null, null, null,
                        scope, state, nonce, codeVerifier, codeChallenge, challengeMethod, null, null, null,
                        Collections.unmodifiableMap(new HashMap<>(additionalParameters)));

                // The helper is checked here and again after the browser wait, so a helper
                // released during that wait also stops the flow.
                if (oidcServiceHelper.released) {
                    throw new IllegalStateException("Service has been disposed and rendered inoperable");
                }

                // Wait briefly for the browser's custom tabs connection
                I1.w_2 customTabManager = (I1.w_2) oidcServiceHelper.c;
                CountDownLatch connectionLatch = (CountDownLatch) customTabManager.f;
                try {
                    // The result of await is ignored, so after at most one second the code goes on
                    // with whatever client has been stored, which may be none.
                    connectionLatch.await(1L, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    V2.a_2.d().e(4, null, "Interrupted while waiting for browser connection", new Object[0]);
                    // Counting down on interrupt releases the latch for any other thread that is
                    // waiting on it.
                    connectionLatch.countDown();
                }
                r.b_2 customTabsClient = (r.b_2) ((AtomicReference) customTabManager.e).get();

                E1.s_2 customTabSession;
                if (customTabsClient != null) {
                    r.a_2 callbacks = new r.a_2();
                    // The callbacks object serves as its own binder, registered under the custom
                    // tabs callback interface name that the browser calls through.
                    callbacks.attachInterface(callbacks, "android.support.customtabs.ICustomTabsCallback");
                    new Handler(Looper.getMainLooper());
                    b.c_2 service = customTabsClient.a;
                    boolean sessionCreated;
                    try {
                        // A RemoteException from the browser service is handled the same way as a
                        // refused session.
                        sessionCreated = ((b.a_2) service).a(callbacks);
                    } catch (RemoteException ignored) {
                        sessionCreated = false;
                    }

                    // customTabsClient.b is stored in the session and read below as a
                    // ComponentName, which aims the intent at that browser's package.
                    customTabSession = sessionCreated ? new E1.s_2(service, callbacks, customTabsClient.b) : null;

                    if (customTabSession == null) {
                        V2.a_2.d().e(5, null, "Failed to create custom tabs session through custom tabs client", new Object[0]);
                    }
                } else {
                    customTabSession = null;
                }

                Intent authIntent = new Intent("android.intent.action.VIEW");

                if (customTabSession != null) {
                    String pkg = ((ComponentName) customTabSession.f).getPackageName();
                    authIntent.setPackage(pkg);
                    r.a_2 sessionCallbacks = (r.a_2) customTabSession.e;
                    Bundle extras = new Bundle();
                    extras.putBinder("android.support.customtabs.extra.SESSION", sessionCallbacks);
                    authIntent.putExtras(extras);
                }

                // Custom tabs treats an intent as a custom tab only when the SESSION extra is
                // present, so a null binder is added when no session exists.
                if (!authIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle extras = new Bundle();
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                    authIntent.putExtras(extras);
                }

                authIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                authIntent.putExtras(new Bundle());
                authIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                if (oidcServiceHelper.released) {
                    throw new IllegalStateException("Service has been disposed and rendered inoperable");
                }

                T2.a_2 browserHelper = (T2.a_2) oidcServiceHelper.d;
                if (browserHelper == null) {
                    throw new ActivityNotFoundException();
                }

                // Each V2.b_2.h call gets a query key and a request field that may be null, the
                // code challenge pair is added only when a verifier exists, and the additional
                // parameters come last.
                Uri.Builder builder = request.a_3.a_3.buildUpon()
                        .appendQueryParameter("redirect_uri", request.h.toString())
                        .appendQueryParameter("client_id", request.b)
                        .appendQueryParameter("response_type", request.g);
                V2.b_2.h(builder, "display", request.c);
                V2.b_2.h(builder, "login_hint", request.d);
                V2.b_2.h(builder, "prompt", request.e);
                V2.b_2.h(builder, "ui_locales", request.f);
                V2.b_2.h(builder, "state", request.j);
                V2.b_2.h(builder, "nonce", request.k);
                V2.b_2.h(builder, "scope", request.i);
                V2.b_2.h(builder, "response_mode", request.o);
                if (request.l != null) {
                    builder.appendQueryParameter("code_challenge", request.m)
                            .appendQueryParameter("code_challenge_method", request.n);
                }
                V2.b_2.h(builder, "claims", request.p);
                V2.b_2.h(builder, "claims_locales", request.q);
                for (Map.Entry entry : (Set<Map.Entry>) request.r.entrySet()) {
                    builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
                }
                Uri uri = builder.build();

                Boolean useCustomTab = browserHelper.d;
                // When the browser helper says not to use a custom tab, a plain VIEW intent
                // replaces the prepared one and drops the session and the other extras.
                if (!useCustomTab) {
                    authIntent = new Intent("android.intent.action.VIEW");
                }
                authIntent.setPackage(browserHelper.a);
                authIntent.setData(uri);

                V2.a_2.a(
                        "Using %s as browser for auth, custom tab = %s",
                        authIntent.getPackage(),
                        useCustomTab.toString());

                // oidcServiceHelper.b is cast to the activity that serves as the context of the
                // wrapper intent.
                MainActivity activity = (MainActivity) oidcServiceHelper.b;
                int myrequestCode = AuthorizationManagementActivity.H;
                intent = new Intent(activity, AuthorizationManagementActivity.class);
                intent.putExtra("authIntent", authIntent);
                // The serialized request travels with the browser intent, and the complete and
                // cancel intents are left null.
                intent.putExtra("authRequest", request.a());
                intent.putExtra("authRequestType", "authorization");
                intent.putExtra("completeIntent", (Parcelable) null);
                intent.putExtra("cancelIntent", (Parcelable) null);
            }
            // The callback gets null when the configuration was null, and the wrapper intent
            // otherwise.
            this.callback.g(intent);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the throwable leaves unchanged even when it is a checked exception.
        throw (T) thrown;
    }
}
