// Stand-in for AndroidX Browser's CustomTabsSession (minified name), which the app also uses as its sign-in holder (auth.AuthManager/AuthClient are subclasses).
package E1;

import android.content.ComponentName;

public class s_2 {
    /** A session's callbacks (r.a_2); for the sign-in holder, the activity. */
    public final Object e;
    /** A session's browser component; for the sign-in holder, the K.S_2 service. */
    public final Object f;
    /** A session's custom tabs service. */
    public final b.c_2 service;

    public s_2(b.c_2 service, r.a_2 callbacks, ComponentName component) {
        this.service = service;
        this.e = callbacks;
        this.f = component;
    }

    protected s_2(Object e, Object f) {
        this.service = null;
        this.e = e;
        this.f = f;
    }
}
