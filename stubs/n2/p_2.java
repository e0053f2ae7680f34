// Stand-in for Kotlin's MutableCollection.addAll(Iterable) (minified name).
package n2;

import java.util.Collection;

public final class p_2 {
    private p_2() {
    }

    public static boolean n0(Collection target, Iterable elements) {
        if (elements instanceof Collection) {
            return target.addAll((Collection) elements);
        }
        boolean changed = false;
        for (Object element : elements) {
            if (target.add(element)) {
                changed = true;
            }
        }
        return changed;
    }
}
