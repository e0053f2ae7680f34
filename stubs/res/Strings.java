// Stand-in for Jetpack Compose's stringResource.
package res;

import android.content.Context;

public final class Strings {
    private Strings() {
    }

    public static String resource(int id, runtime.UiComposer composer) {
        Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
        return context.getResources().getString(id);
    }
}
