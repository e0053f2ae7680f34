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

    // The app's own part: the main button's action while a night is recording, which stops it.
    public static void startTracking(android.content.Context context) {
        context.startService(new android.content.Intent(context, de.nortaza.sleeptracker.TrackingService.class).setAction("stop"));
    }
}
