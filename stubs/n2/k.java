// Stand-in for Kotlin's listOf(vararg) (minified name).
package n2;

import java.util.Arrays;
import java.util.List;

public final class k {
    private k() {
    }

    public static List j0(Object[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : collections.Lists.EMPTY;
    }
}
