// Stand-in for Jetpack Compose's modifier wrapping one element (here the scroll element).
package ui;

import java.util.Collections;

public final class ElementModifier extends W.l {
    public ElementModifier(androidx.compose.foundation.d_2 element) {
        super(Collections.singletonList(element));
    }
}
