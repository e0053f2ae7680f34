// Stand-in for AppAuth's AuthorizationManagementActivity. The real package (net.openid:appauth) is an Android aar that needs AndroidX Browser, which no reachable registry serves, and the app calls its other classes under minified names (S2, U2, T2, I1, K.S_2).
package net.openid.appauth;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the browser with "authIntent"; when the redirect comes back (onNewIntent, or onResume with
 * its data) the result is sent to "completeIntent" or, when that is null, set as this activity's
 * result: RESULT_OK with extra {@link S2.g_2#EXTRA_RESPONSE} (see S2.g_2.fromIntent) and the
 * redirect as data, or RESULT_OK with {@link #EXTRA_EXCEPTION} for an error redirect or a state
 * mismatch. Coming back without a redirect is a cancel: RESULT_CANCELED with EXTRA_EXCEPTION.
 */
public class AuthorizationManagementActivity extends Activity {
    /** Read by the starter as its request code; the launch itself goes through MainActivity.launcher. */
    public static int H = 0;
    public static final String EXTRA_EXCEPTION = "net.openid.appauth.AuthorizationException";

    private static final String KEY_AUTH_INTENT = "authIntent";
    private static final String KEY_AUTH_REQUEST = "authRequest";
    private static final String KEY_AUTH_REQUEST_TYPE = "authRequestType";
    private static final String KEY_COMPLETE_INTENT = "completeIntent";
    private static final String KEY_CANCEL_INTENT = "cancelIntent";
    private static final String KEY_AUTHORIZATION_STARTED = "authStarted";

    private Intent authIntent;
    private String authRequest;
    private PendingIntent completeIntent;
    private PendingIntent cancelIntent;
    private boolean authorizationStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle state = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (state == null) {
            finish();
            return;
        }
        authIntent = state.getParcelable(KEY_AUTH_INTENT, Intent.class);
        authRequest = state.getString(KEY_AUTH_REQUEST);
        completeIntent = state.getParcelable(KEY_COMPLETE_INTENT, PendingIntent.class);
        cancelIntent = state.getParcelable(KEY_CANCEL_INTENT, PendingIntent.class);
        authorizationStarted = state.getBoolean(KEY_AUTHORIZATION_STARTED, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_AUTHORIZATION_STARTED, authorizationStarted);
        outState.putParcelable(KEY_AUTH_INTENT, authIntent);
        outState.putString(KEY_AUTH_REQUEST, authRequest);
        outState.putString(KEY_AUTH_REQUEST_TYPE, "authorization");
        outState.putParcelable(KEY_COMPLETE_INTENT, completeIntent);
        outState.putParcelable(KEY_CANCEL_INTENT, cancelIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFinishing()) {
            return;
        }
        if (!authorizationStarted) {
            try {
                startActivity(authIntent);
                authorizationStarted = true;
            } catch (ActivityNotFoundException e) {
                V2.a_2.d().e(6, e, "No browser to open the sign-in page", new Object[0]);
                send(cancelIntent, exception(0, 2, "no_browser", "No browser could open the sign-in page"), RESULT_CANCELED);
                finish();
            }
            return;
        }
        Uri data = getIntent().getData();
        if (data != null) {
            complete(data);
        } else {
            V2.a_2.a("Authorization flow canceled by user");
            send(cancelIntent, exception(0, 1, null, "User cancelled flow"), RESULT_CANCELED);
        }
        finish();
    }

    /** The redirect, passed on by RedirectUriReceiverActivity or straight from the browser. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (authorizationStarted && intent.getData() != null && !isFinishing()) {
            complete(intent.getData());
            finish();
        }
    }

    private void complete(Uri redirect) {
        V2.a_2.a("Handling authorization response %s", redirect);
        Intent data;
        String error = redirect.getQueryParameter("error");
        if (error != null) {
            data = exception(1, errorCode(error), error, redirect.getQueryParameter("error_description"));
        } else {
            try {
                S2.f_2 request = S2.f_2.fromJson(new JSONObject(authRequest));
                S2.g_2 response = S2.g_2.fromUri(request, redirect);
                boolean stateMatches = request.j == null ? response.state == null : request.j.equals(response.state);
                if (!stateMatches) {
                    V2.a_2.d().e(5, null, "State returned in authorization response (%s) does not match state from request (%s) - discarding response",
                            response.state, request.j);
                    data = exception(1, 9, "state_mismatch", "Authorization response state does not match the request");
                } else {
                    data = response.toIntent();
                }
            } catch (JSONException | RuntimeException e) {
                data = exception(0, 5, "invalid_request", "The stored authorization request could not be read");
            }
        }
        data.setData(redirect);
        send(completeIntent, data, RESULT_OK);
    }

    private void send(PendingIntent target, Intent data, int resultCode) {
        if (target == null) {
            setResult(resultCode, data);
            return;
        }
        try {
            target.send(this, 0, data);
        } catch (PendingIntent.CanceledException e) {
            V2.a_2.d().e(6, e, "Failed to send the result intent", new Object[0]);
        }
    }

    /** AppAuth's authorization request error codes (1000 and up), by OAuth error string. */
    private static int errorCode(String error) {
        String[] known = {"invalid_request", "unauthorized_client", "access_denied", "unsupported_response_type",
                "invalid_scope", "server_error", "temporarily_unavailable"};
        for (int i = 0; i < known.length; i++) {
            if (known[i].equals(error)) {
                return 1000 + i;
            }
        }
        return 1008;
    }

    /** An Intent with EXTRA_EXCEPTION: {"type": 0 general / 1 authorization, "code", "error", "errorDescription"}. */
    private static Intent exception(int type, int code, String error, String description) {
        try {
            JSONObject json = new JSONObject().put("type", type).put("code", code);
            if (error != null) {
                json.put("error", error);
            }
            if (description != null) {
                json.put("errorDescription", description);
            }
            return new Intent().putExtra(EXTRA_EXCEPTION, json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
