// Stand-in for Kotlin's ByteArray.joinToString("") { … } and Array.asList (minified name).
package n2;

import java.util.Arrays;
import java.util.List;

public final class i_2 {
    private i_2() {
    }

    // joinToString with an empty separator; each byte goes through transform.
    public static String T(byte[] bytes, z2.c_2 transform) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(transform.g(b));
        }
        return out.toString();
    }

    public static List K(Object[] array) {
        return Arrays.asList(array);
    }
}
