// Stand-in for AppAuth's CustomTabManager (minified name): the same object as tabs.TabsConnection, with the fields the starter reads.
package I1;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class w_2 extends tabs.TabsConnection {
    /** The custom tabs client (r.b_2) or null; the same reference as clientRef. */
    public final AtomicReference<Object> e;
    /** Opens once the browser's service is connected or could not be bound. */
    public final CountDownLatch f;

    public w_2(Context context) {
        super(context);
        this.e = clientRef;
        this.f = clientLatch;
    }
}
