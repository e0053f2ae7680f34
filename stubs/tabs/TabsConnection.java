// Stand-in for AppAuth's CustomTabManager (readable name; I1.w_2 is its minified twin and subclass): binds the browser's custom tabs service.
package tabs;

import android.content.Context;
import android.content.Intent;

import connection.ServiceBinding;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/** MainActivity unbinds it by hand under its lock; the client latch opens once binding ends either way. */
public class TabsConnection {
    public static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";

    /** The ServiceConnection, while bound. */
    public ServiceBinding binding;
    public final WeakReference<Context> contextRef;
    /** The r.b_2 custom tabs client, once connected. */
    public final AtomicReference<Object> clientRef = new AtomicReference<>();
    protected final CountDownLatch clientLatch = new CountDownLatch(1);

    public TabsConnection(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /** Binds to the browser's custom tabs service; when it cannot be bound, the latch opens at once. */
    public synchronized void bind(String browserPackage) {
        Context context = contextRef.get();
        if (binding != null || context == null) {
            return;
        }
        binding = new ServiceBinding(this);
        Intent intent = new Intent(ACTION_CUSTOM_TABS_CONNECTION);
        if (browserPackage != null) {
            intent.setPackage(browserPackage);
        }
        boolean bound;
        try {
            bound = context.bindService(intent, binding, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
        } catch (RuntimeException e) {
            bound = false;
        }
        if (!bound) {
            V2.a_2.d().e(4, null, "Unable to bind custom tabs service", new Object[0]);
            clientLatch.countDown();
        }
    }

    /** Called by the ServiceBinding: a client (r.b_2) when connected, null when the service went away. */
    public void connected(Object client) {
        if (client instanceof r.b_2) {
            V2.a_2.a("CustomTabsService is connected");
            try {
                ((b.a_2) ((r.b_2) client).a).warmup(0L);
            } catch (Exception e) {
                V2.a_2.d().e(5, e, "Custom tabs warmup failed", new Object[0]);
            }
        } else {
            V2.a_2.a("CustomTabsService is disconnected");
        }
        clientRef.set(client);
        clientLatch.countDown();
    }
}
