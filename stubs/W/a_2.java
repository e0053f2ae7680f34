// Stand-in for Jetpack Compose's Alignment constants (minified name): d TopStart, n CenterVertically, m Top, o Start.
package W;

import android.view.Gravity;

public final class a_2 {
    public static final c_2 d = new c_2(Gravity.TOP | Gravity.START);
    public static final c_2 n = new c_2(Gravity.CENTER_VERTICAL);
    public static final c_2 m = new c_2(Gravity.TOP);
    public static final c_2 o = new c_2(Gravity.START);

    private a_2() {
    }
}
