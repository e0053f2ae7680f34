// Stand-in for Kotlin's EmptyList (readable name).
package collections;

import java.util.Collections;
import java.util.List;

public final class Lists {
    public static final List EMPTY = Collections.emptyList();

    private Lists() {
    }
}
