// Stand-in for AppAuth's AuthorizationService (readable name; K.S_2 is its minified twin and subclass): the custom tabs connection and its disposed flag.
package runtime;

import tabs.TabsConnection;

public class ConnectionHolder {
    /** Set once the service is disposed (MainActivity.onDestroy); it then refuses to start sign-in. */
    public boolean released;
    public final TabsConnection connection;

    protected ConnectionHolder(TabsConnection connection) {
        this.connection = connection;
    }
}
