// Stand-in for Compose's stringResource (u) and Kotlin's closeFinally (e) (minified name).
package p;

import java.io.Closeable;
import java.io.IOException;

public final class c_2 {
    private c_2() {
    }

    public static String u(int id, K.p_2 composer) {
        return res.Strings.resource(id, composer);
    }

    /** Closes; an error while closing is added to the one that ended the block, if any. */
    public static void e(Closeable closeable, Throwable cause) throws IOException {
        streams.IoUtils.closeFinally(closeable, cause);
    }
}
