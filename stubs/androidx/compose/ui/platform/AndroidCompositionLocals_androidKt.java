// Stand-in for Jetpack Compose's Android composition locals: a LocalConfiguration, b LocalContext.
package androidx.compose.ui.platform;

import runtime.LocalKey;

public final class AndroidCompositionLocals_androidKt {
    public static final LocalKey a = new LocalKey("LocalConfiguration", null);
    public static final LocalKey b = new LocalKey("LocalContext", null);

    private AndroidCompositionLocals_androidKt() {
    }
}
