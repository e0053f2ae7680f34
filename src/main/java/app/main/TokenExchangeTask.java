/*
 * Exchanges a code for a device token. It first clears any stored token. It then posts the code,
 * the verifier from authState and a device name to the exchange endpoint. On success it stores the
 * returned device_token and username. The callback gets the success flag after a failed response
 * as well as a good one. Any exception is rethrown unchanged.
 */
package app.main;

import android.content.SharedPreferences;
import android.os.Build;

import api.ApiClient;

import de.nortaza.sleeptracker.MainActivity;

import http.ApiResponse;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class TokenExchangeTask implements z2.a_2 {
    public final E1.s_2 activityHolder;
    public final String code;
    public final S2.g_2 authState;
    public final UiCallback callback;

    public TokenExchangeTask(E1.s_2 activityHolder, String code, S2.g_2 authState, UiCallback callback) {
        this.activityHolder = activityHolder;
        this.code = code;
        this.authState = authState;
        this.callback = callback;
    }

    @Override // z2.a_2
    public final Object a() {
        try {
            ApiClient client = new ApiClient((MainActivity) this.activityHolder.e);
            SharedPreferences prefs = client.prefs;
            // The old token is cleared before the request, so a failed exchange leaves no token
            // stored.
            prefs.edit().putString("token", null).apply();
            JSONObject body = new JSONObject().put("code", this.code).put("code_verifier", this.authState.a.l)
                    .put("device_name", Build.MANUFACTURER + " " + Build.MODEL);
            Intrinsics.checkNotNullExpressionValue(body, "put(...)");
            ApiResponse response = client.requestJson("POST", "/api/mobile/auth/exchange", body);
            if (response.isSuccessful()) {
                String token = response.json().getString("device_token");
                prefs.edit().putString("token", token).apply();
                // If username is missing, getString throws after the token was already saved, and
                // the callback is then not reached.
                String username = response.json().getString("username");
                prefs.edit().putString("username", username).apply();
            }
            Boolean success = response.isSuccessful();
            this.callback.g(success);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw here only ends the method in a
            // type-correct way.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable, checked or not, leaves a() unwrapped
     * even though a() declares no checked exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
