// Stand-in for Kotlin's Reader.readText and Closeable.closeFinally (readable name).
package streams;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

public final class IoUtils {
    private IoUtils() {
    }

    public static String readText(Reader reader) throws IOException {
        StringBuilder out = new StringBuilder();
        char[] buffer = new char[8192];
        int n;
        while ((n = reader.read(buffer)) >= 0) {
            out.append(buffer, 0, n);
        }
        return out.toString();
    }

    // Closes; if cause is non-null, a failure to close is added to it as suppressed instead of thrown.
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
