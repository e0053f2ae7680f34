// Stand-in for AppAuth's AuthorizationService (minified name): the activity, its custom tabs manager and the chosen browser.
package K;

import android.app.Activity;

public final class S_2 extends runtime.ConnectionHolder {
    /** The activity that starts sign-in. */
    public final Activity b;
    /** The custom tabs manager (I1.w_2), the same object as connection. */
    public final I1.w_2 c;
    /** The browser (T2.a_2). */
    public final T2.a_2 d;

    public S_2(Activity activity) {
        this(activity, new I1.w_2(activity));
    }

    private S_2(Activity activity, I1.w_2 manager) {
        super(manager);
        this.b = activity;
        this.c = manager;
        this.d = T2.a_2.select(activity);
        if (d.a != null && d.d) {
            manager.bind(d.a);
        } else {
            // No custom tabs: nothing to wait for.
            manager.f.countDown();
        }
    }
}
