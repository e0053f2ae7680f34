// Stand-in for Jetpack Compose's Modifier (readable name): an immutable chain of elements.
package ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UiModifier {
    /** Fill the parent's width and/or height. */
    public static final class Fill {
        public final boolean width;
        public final boolean height;

        public Fill(boolean width, boolean height) {
            this.width = width;
            this.height = height;
        }
    }

    /** A fixed height in dp. */
    public static final class Height {
        public final float dp;

        public Height(float dp) {
            this.dp = dp;
        }
    }

    /** Inner padding in dp. */
    public static final class Padding {
        public final float start, top, end, bottom;

        public Padding(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }

    /** A share of the free space of a row or column. */
    public static final class Weight {
        public final float weight;

        public Weight(float weight) {
            this.weight = weight;
        }
    }

    public final List<Object> elements;

    protected UiModifier(List<Object> elements) {
        this.elements = Collections.unmodifiableList(elements);
    }

    public UiModifier then(UiModifier other) {
        return plus(other == null ? Collections.emptyList() : other.elements);
    }

    /** This chain followed by the given elements. */
    public W.l plus(List<Object> more) {
        List<Object> all = new ArrayList<>(elements);
        all.addAll(more);
        return new W.l(all);
    }

    public W.l plus(Object element) {
        return plus(Collections.singletonList(element));
    }

    public static List<Object> elementsOf(Object modifier) {
        return modifier instanceof UiModifier ? ((UiModifier) modifier).elements : Collections.emptyList();
    }
}
