// Stand-in for AndroidX Browser's CustomTabsClient (minified name): a bound custom tabs service and the browser component that serves it.
package r;

import android.content.ComponentName;

public final class b_2 {
    public final b.c_2 a;
    public final ComponentName b;

    public b_2(b.c_2 service, ComponentName component) {
        this.a = service;
        this.b = component;
    }
}
