// Stand-in for AppAuth's configuration retrieval task (minified name): fetches the discovery document off the main thread and hands the configuration (null on failure) to the starter on the main thread.
package S2;

import android.os.Handler;
import android.os.Looper;

import app.main.AuthorizationStarter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class h_2 {
    /** The discovery document's address. */
    public android.net.Uri a;
    public U2.a_2 b;
    public AuthorizationStarter c;
    /** The failure, once the fetch failed. */
    public Exception d;

    public h_2() {
    }

    public void execute(Void... unused) {
        Thread thread = new Thread(() -> {
            i_2 configuration = null;
            try {
                configuration = fetch();
            } catch (Exception e) {
                d = e;
                V2.a_2.d().e(6, e, "Unable to retrieve the discovery document from %s", a);
            }
            i_2 result = configuration;
            new Handler(Looper.getMainLooper()).post(() -> c.onConfigurationRetrieved(result));
        }, "appauth-discovery");
        thread.setDaemon(true);
        thread.start();
    }

    private i_2 fetch() throws Exception {
        HttpURLConnection connection = b.openConnection(a);
        try {
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Accept", "application/json");
            int status = connection.getResponseCode();
            if (status != 200) {
                throw new IllegalStateException("discovery answered HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return i_2.fromDiscovery(new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
            }
        } finally {
            connection.disconnect();
        }
    }
}
