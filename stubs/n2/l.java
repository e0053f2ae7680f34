// Stand-in for Kotlin's collectionSizeOrDefault (minified name); delegates to collections.SizeHints.
package n2;

public final class l {
    private l() {
    }

    public static int l0(Iterable iterable) {
        return collections.SizeHints.sizeOrDefault(iterable);
    }
}
