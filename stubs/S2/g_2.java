// Stand-in for AppAuth's AuthorizationResponse (minified name): the provider's answer (code, state) together with the request it answers.
package S2;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public final class g_2 {
    /** The extra of the result Intent that carries a successful response as JSON. */
    public static final String EXTRA_RESPONSE = "net.openid.appauth.AuthorizationResponse";

    /** The request, whose l is the PKCE code verifier. */
    public final f_2 a;
    public final String state;
    /** The authorization code. */
    public final String code;
    public final String scope;

    public g_2(f_2 request, String state, String code, String scope) {
        if (request == null) {
            throw new NullPointerException("authorization request cannot be null");
        }
        this.a = request;
        this.state = state;
        this.code = code;
        this.scope = scope;
    }

    /** From the redirect URI's query (code, state, scope). */
    public static g_2 fromUri(f_2 request, Uri redirect) {
        return new g_2(request, redirect.getQueryParameter("state"), redirect.getQueryParameter("code"),
                redirect.getQueryParameter("scope"));
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject().put("request", new JSONObject(a.a()));
        if (state != null) {
            json.put("state", state);
        }
        if (code != null) {
            json.put("code", code);
        }
        if (scope != null) {
            json.put("scope", scope);
        }
        return json;
    }

    /** An Intent that carries this response as EXTRA_RESPONSE. */
    public Intent toIntent() {
        try {
            return new Intent().putExtra(EXTRA_RESPONSE, toJson().toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The response in a result Intent of AuthorizationManagementActivity, or null when it carries none. */
    public static g_2 fromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_RESPONSE)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(intent.getStringExtra(EXTRA_RESPONSE));
            return new g_2(f_2.fromJson(json.getJSONObject("request")), json.optString("state", null),
                    json.optString("code", null), json.optString("scope", null));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Intent contains malformed auth response", e);
        }
    }
}
