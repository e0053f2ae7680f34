// Stand-in for Kotlin's EmptyList (minified name); the same object as collections.Lists.EMPTY.
package n2;

import java.util.List;

public final class r_2 {
    public static final List d = collections.Lists.EMPTY;

    private r_2() {
    }
}
