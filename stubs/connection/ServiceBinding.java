// Stand-in for AndroidX Browser's CustomTabsServiceConnection: receives the browser's custom tabs service for a TabsConnection.
package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import tabs.TabsConnection;

public final class ServiceBinding implements ServiceConnection {
    private final TabsConnection owner;

    public ServiceBinding(TabsConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        owner.connected(new r.b_2(new b.a_2(binder), name));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        owner.connected(null);
    }

    /**
     * Here a dead or null binding reports null; CustomTabsServiceConnection keeps
     * ServiceConnection's empty defaults.
     */
    @Override
    public void onBindingDied(ComponentName name) {
        owner.connected(null);
    }

    @Override
    public void onNullBinding(ComponentName name) {
        owner.connected(null);
    }
}
