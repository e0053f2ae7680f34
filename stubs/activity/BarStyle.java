// Stand-in for AndroidX SystemBarStyle (auto style): light and dark scrim plus the dark-mode test.
package activity;

import functions.Func1;

public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final Func1 isDark;

    public BarStyle(int lightScrim, int darkScrim, Func1 isDark) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.isDark = isDark;
    }

    /** The scrim colour for the given mode. */
    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
