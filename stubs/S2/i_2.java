// Stand-in for AppAuth's AuthorizationServiceConfiguration (minified name): the provider's endpoints, from its discovery document.
package S2;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public final class i_2 {
    /** The authorization endpoint. */
    public final Uri a_3;
    /** The token endpoint, or null. */
    public final Uri b;
    public final String issuer;

    public i_2(Uri authorizationEndpoint, Uri tokenEndpoint, String issuer) {
        this.a_3 = a.a_2.s(authorizationEndpoint, "authorizationEndpoint cannot be null");
        this.b = tokenEndpoint;
        this.issuer = issuer;
    }

    /** From an OpenID discovery document; its issuer and authorization endpoint are required. */
    public static i_2 fromDiscovery(JSONObject document) throws JSONException {
        String issuer = document.getString("issuer");
        String authorize = document.getString("authorization_endpoint");
        String token = document.optString("token_endpoint", null);
        return new i_2(Uri.parse(authorize), token == null ? null : Uri.parse(token), issuer);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject().put("authorizationEndpoint", a_3.toString());
        if (b != null) {
            json.put("tokenEndpoint", b.toString());
        }
        if (issuer != null) {
            json.put("issuer", issuer);
        }
        return json;
    }

    public static i_2 fromJson(JSONObject json) throws JSONException {
        String token = json.optString("tokenEndpoint", null);
        return new i_2(Uri.parse(json.getString("authorizationEndpoint")), token == null ? null : Uri.parse(token),
                json.optString("issuer", null));
    }
}
