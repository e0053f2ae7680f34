// Stand-in for Jetpack Compose's size modifiers (minified name): a fillMaxWidth, b fillMaxSize, b(m, dp) height.
package androidx.compose.foundation.layout;

public final class c_2 {
    public static final FillElement a = new FillElement(true, false);
    public static final FillElement b = new FillElement(true, true);

    private c_2() {
    }

    public static W.l b(ui.UiModifier modifier, float height) {
        return modifier.plus(new ui.UiModifier.Height(height));
    }
}
