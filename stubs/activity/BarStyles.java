// Stand-in for AndroidX SystemBarStyle's default dark-mode test (Resources -> Boolean).
package activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class BarStyles {
    public static final Function1 IS_DARK = value -> {
        int night = ((Resources) value).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    };

    private BarStyles() {
    }
}
