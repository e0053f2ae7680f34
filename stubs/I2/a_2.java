// Stand-in for Kotlin's Charsets.UTF_8 (minified name); the same object as text.Encodings.DEFAULT.
package I2;

import java.nio.charset.Charset;

public final class a_2 {
    public static final Charset a = text.Encodings.DEFAULT;

    private a_2() {
    }
}
