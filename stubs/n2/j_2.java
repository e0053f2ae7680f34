// Stand-in for Kotlin's sortedWith / take / toList (minified name).
package n2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class j_2 {
    private j_2() {
    }

    // sortedWith: a new list; the input is not changed.
    public static List y0(Iterable iterable, java.util.Comparator comparator) {
        ArrayList list = copy(iterable);
        if (list.size() <= 1) {
            return A0(list);
        }
        list.sort(comparator);
        return list;
    }

    // take: the first n elements (all of them if there are fewer).
    public static List z0(int n, Iterable iterable) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        ArrayList list = new ArrayList();
        for (Object element : iterable) {
            if (list.size() == n) {
                break;
            }
            list.add(element);
        }
        return A0(list);
    }

    // toList: empty and one-element results are immutable, as in Kotlin.
    public static List A0(Iterable iterable) {
        ArrayList list = copy(iterable);
        switch (list.size()) {
            case 0:
                return collections.Lists.EMPTY;
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return list;
        }
    }

    private static ArrayList copy(Iterable iterable) {
        if (iterable instanceof Collection) {
            return new ArrayList((Collection) iterable);
        }
        ArrayList list = new ArrayList();
        for (Object element : iterable) {
            list.add(element);
        }
        return list;
    }
}
