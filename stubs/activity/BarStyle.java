// Stand-in for AndroidX SystemBarStyle (auto style): light and dark scrim plus the dark-mode test.
package activity;

import kotlin.jvm.functions.Function1;

public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final Function1 isDark;

    public BarStyle(int lightScrim, int darkScrim, Function1 isDark) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.isDark = isDark;
    }

    /** The scrim colour for the given mode. */
    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
