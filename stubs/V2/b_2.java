// Stand-in for AppAuth's UriUtil (minified name).
package V2;

import android.net.Uri;

public final class b_2 {
    private b_2() {
    }

    /** appendQueryParameterIfNotNull: the value's text, only when there is a value. */
    public static void h(Uri.Builder builder, String name, Object value) {
        if (value != null) {
            builder.appendQueryParameter(name, value.toString());
        }
    }
}
