// Stand-in for Kotlin's collectionSizeOrDefault (readable name).
package collections;

import java.util.Collection;

public final class SizeHints {
    private SizeHints() {
    }

    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
