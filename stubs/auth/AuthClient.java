// Stand-in for the app's sign-in holder (MainActivity.auth): the activity and its AppAuth service (K.S_2), read as AuthManager and E1.s_2 too.
package auth;

import android.app.Activity;

public final class AuthClient extends AuthManager {
    /** The K.S_2 service as runtime.ConnectionHolder; the same object as f. */
    public final Object connection;

    public AuthClient(Activity activity) {
        this(activity, new K.S_2(activity));
    }

    private AuthClient(Activity activity, K.S_2 service) {
        super(activity, service);
        this.connection = service;
    }

    /** A holder with no activity, for uses of the type that only pass it on (ScrollPosition.SAVER). */
    public AuthClient() {
        super(null, null);
        this.connection = null;
    }
}
