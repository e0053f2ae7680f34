// Stand-in for Jetpack Compose's padding modifiers (minified name): c(m, all), b(m, paddingValues).
package androidx.compose.foundation.layout;

public final class b_2 {
    private b_2() {
    }

    public static W.l c(ui.UiModifier modifier, float all) {
        return modifier.plus(new ui.UiModifier.Padding(all, all, all, all));
    }

    public static W.l b(ui.UiModifier modifier, z.E_2 padding) {
        return modifier.plus(new ui.UiModifier.Padding(padding.start, padding.top, padding.end, padding.bottom));
    }
}
