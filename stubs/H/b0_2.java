// Stand-in for Material 3's buttons (minified name): c OutlinedButton, d TextButton.
package H;

public final class b0_2 {
    private b0_2() {
    }

    public static void c(z2.a_2 onClick, W.l modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, S.a_2 content, K.p_2 composer, int changed, int defaults) {
        material.Buttons.outlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, content, composer, changed, defaults);
    }

    public static void d(z2.a_2 onClick, W.l modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, S.a_2 content, K.p_2 composer, int changed, int defaults) {
        material.Buttons.textButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, content, composer, changed, defaults);
    }
}
