package helpers;

import android.content.Context;
import android.content.Intent;

import de.nortaza.sleeptracker.TrackingService;

public final class AppHelper {
    private AppHelper() {
    }

    /** The main button's action while a night is recording, which stops it. */
    public static void startTracking(Context context) {
        context.startService(new Intent(context, TrackingService.class).setAction("stop"));
    }
}
