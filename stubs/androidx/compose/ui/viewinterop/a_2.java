// Stand-in for Jetpack Compose's AndroidView (minified name): the factory's view is made once and kept.
package androidx.compose.ui.viewinterop;

import android.view.View;

public final class a_2 {
    private a_2() {
    }

    public static void a(kotlin.jvm.functions.Function1 factory, ui.UiModifier modifier, kotlin.jvm.functions.Function1 update, runtime.UiComposer composer, int changed) {
        composer.startReplaceGroup(-1783766393);
        Object view = composer.rememberedValue();
        if (view == runtime.Slots.EMPTY) {
            view = factory.invoke(composer.getContext());
            composer.updateRememberedValue(view);
        }
        if (update != null) {
            update.invoke(view);
        }
        composer.end(false);
        composer.emitView((View) view, modifier);
    }
}
