// Stand-in for Kotlin's IntProgression (readable name), reduced to step 1.
package ranges;

public class IndexProgression {
    public final int start;
    public final int endInclusive;

    public IndexProgression(int start, int endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public boolean isEmpty() {
        return start > endInclusive;
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }
}
