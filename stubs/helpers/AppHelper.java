// Stand-in for Kotlin's listOf(element) and other app-level statics (readable name).
package helpers;

import java.util.Collections;
import java.util.List;

public final class AppHelper {
    private AppHelper() {
    }

    public static List listOf(String element) {
        return Collections.singletonList(element);
    }
}
