// Stand-in for AppAuth's DefaultConnectionBuilder (minified name): opens https connections to the sign-in provider.
package U2;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public final class a_2 {
    public static final a_2 a_3 = new a_2();

    private static final int CONNECTION_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);
    private static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);

    private a_2() {
    }

    /** Only https, as AppAuth requires. */
    public HttpURLConnection openConnection(Uri uri) throws IOException {
        // A null uri gives IllegalArgumentException in this stub; AppAuth's builder throws
        // NullPointerException for it.
        if (uri == null || !"https".equals(uri.getScheme())) {
            throw new IllegalArgumentException("only https connections are permitted: " + uri);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(CONNECTION_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        connection.setInstanceFollowRedirects(false);
        return connection;
    }
}
