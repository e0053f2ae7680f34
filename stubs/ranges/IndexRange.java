// Stand-in for Kotlin's IntRange (readable name); start and endInclusive live in IndexProgression.
package ranges;

public final class IndexRange extends IndexProgression {
    public IndexRange(int start, int endInclusive) {
        super(start, endInclusive);
    }

    // Kotlin's `start until end`.
    public static IndexRange until(int start, int end) {
        return new IndexRange(start, end - 1);
    }
}
