/*
 * Runs one of two click actions chosen by kind. Kind 0 revokes the device on the server, clears
 * the stored token and removes all WebView cookies. Any other kind asks for Permissions.REQUIRED
 * through the launcher held in owner, so owner's type must match kind.
 */
package app.main;

import android.webkit.CookieManager;

import api.ApiClient;

import de.nortaza.sleeptracker.MainActivity;

import kotlin.Unit;

public final class LogoutTask implements z2.a_2 {
    public final int kind;
    public final Object owner;

    public LogoutTask(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // z2.a_2
    public final Object a() {
        switch (this.kind) {
            case 0:
                ApiClient client = new ApiClient((MainActivity) ((E1.s_2) this.owner).e);
                client.request("POST", "/api/mobile/auth/revoke", null, "application/json");
                // The response of the revoke call is not checked, so the local token and cookies
                // are cleared whatever the server answers.
                client.prefs.edit().putString("token", null).apply();
                CookieManager.getInstance().removeAllCookies(null);
                return Unit.INSTANCE;
            default:
                String[] permissions = Permissions.REQUIRED;
                ((d.j_2) this.owner).h0(permissions);
                return Unit.INSTANCE;
        }
    }
}
