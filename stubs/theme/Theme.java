// Stand-in for the app's Material theme: provides the colour scheme and typography to its content.
package theme;

import java.util.HashMap;
import java.util.Map;

public final class Theme {
    private Theme() {
    }

    public static void AppTheme(lambdas.ComposableFunction content, runtime.UiComposer composer, int changed) {
        Map<runtime.LocalKey, Object> locals = new HashMap<>();
        locals.put(material.ColorSchemes.LOCAL, material.ColorSchemes.LOCAL.defaultValue);
        locals.put(H.G0_2.a, H.G0_2.a.defaultValue);
        composer.startReplaceGroup(-1633490746);
        composer.provide(locals, () -> content.render(null, composer, 6));
        composer.end(false);
    }
}
