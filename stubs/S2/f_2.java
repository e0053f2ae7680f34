// Stand-in for AppAuth's AuthorizationRequest (minified name): one OpenID authorization request, with its PKCE verifier.
package S2;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class f_2 {
    public final i_2 a_3;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final Uri h;
    public final String i;
    public final String j;
    public final String k;
    public final String l;
    public final String m;
    public final String n;
    public final String o;
    public final JSONObject p;
    public final String q;
    @SuppressWarnings("rawtypes")
    public final Map r;

    /**
     * configuration, clientId, responseType, redirectUri, display, loginHint, prompt, uiLocales,
     * scope, state, nonce, codeVerifier, codeChallenge, codeChallengeMethod, responseMode, claims,
     * claimsLocales, additionalParameters.
     */
    public f_2(i_2 configuration, String clientId, String responseType, Uri redirectUri, String display,
               String loginHint, String prompt, String uiLocales, String scope, String state, String nonce,
               String codeVerifier, String codeChallenge, String codeChallengeMethod, String responseMode,
               JSONObject claims, String claimsLocales, Map<String, String> additionalParameters) {
        // This stub stores its arguments without checks, unlike AppAuth, whose request builder
        // rejects a null configuration or redirect URI and an empty client id or response type.
        this.a_3 = configuration;
        this.b = clientId;
        this.g = responseType;
        this.h = redirectUri;
        this.c = display;
        this.d = loginHint;
        this.e = prompt;
        this.f = uiLocales;
        this.i = scope;
        this.j = state;
        this.k = nonce;
        this.l = codeVerifier;
        this.m = codeChallenge;
        this.n = codeChallengeMethod;
        this.o = responseMode;
        this.p = claims;
        this.q = claimsLocales;
        // The caller's map is kept as it is given, while AppAuth's builder stores an unmodifiable
        // copy.
        this.r = additionalParameters == null ? Collections.emptyMap() : additionalParameters;
    }

    /** jsonSerializeString: what AuthorizationManagementActivity gets as "authRequest". */
    public String a() {
        try {
            JSONObject json = new JSONObject()
                    .put("configuration", a_3.toJson())
                    .put("clientId", b)
                    .put("responseType", g)
                    .put("redirectUri", h.toString());
            put(json, "display", c);
            put(json, "login_hint", d);
            put(json, "prompt", e);
            put(json, "ui_locales", f);
            put(json, "scope", i);
            put(json, "state", j);
            put(json, "nonce", k);
            put(json, "codeVerifier", l);
            put(json, "codeVerifierChallenge", m);
            put(json, "codeVerifierChallengeMethod", n);
            put(json, "responseMode", o);
            put(json, "claims", p);
            put(json, "claimsLocales", q);
            json.put("additionalParameters", new JSONObject(r));
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static f_2 fromJson(JSONObject json) throws JSONException {
        Map<String, String> additional = new HashMap<>();
        JSONObject extra = json.optJSONObject("additionalParameters");
        if (extra != null) {
            for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                String key = keys.next();
                additional.put(key, extra.getString(key));
            }
        }
        return new f_2(i_2.fromJson(json.getJSONObject("configuration")), json.getString("clientId"),
                json.getString("responseType"), Uri.parse(json.getString("redirectUri")),
                opt(json, "display"), opt(json, "login_hint"), opt(json, "prompt"), opt(json, "ui_locales"),
                opt(json, "scope"), opt(json, "state"), opt(json, "nonce"), opt(json, "codeVerifier"),
                opt(json, "codeVerifierChallenge"), opt(json, "codeVerifierChallengeMethod"),
                opt(json, "responseMode"), json.optJSONObject("claims"), opt(json, "claimsLocales"),
                Collections.unmodifiableMap(additional));
    }

    private static void put(JSONObject json, String key, Object value) throws JSONException {
        if (value != null) {
            json.put(key, value);
        }
    }

    private static String opt(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }
}
