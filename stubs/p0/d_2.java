// Stand-in for Kotlin's copyTo (l) and compareValues (k), and Compose's painterResource (C) (minified name).
package p0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class d_2 {
    private d_2() {
    }

    public static long l(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
            total += n;
        }
        return total;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int k(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /** The painter is the drawable itself. */
    public static Drawable C(int id, K.p_2 composer) {
        // Compose's painterResource yields a Painter; this stub instead returns the Drawable from
        // Context.getDrawable, looked up through the Context local on every call.
        Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
        return context.getDrawable(id);
    }
}
