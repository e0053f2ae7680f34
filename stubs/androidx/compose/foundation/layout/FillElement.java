// Stand-in for Jetpack Compose's FillElement (fillMaxWidth / fillMaxSize).
package androidx.compose.foundation.layout;

import java.util.Collections;

public final class FillElement extends W.l {
    public FillElement(boolean width, boolean height) {
        super(Collections.singletonList(new ui.UiModifier.Fill(width, height)));
    }
}
