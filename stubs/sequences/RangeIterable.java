// Stand-in for Kotlin's Sequence.asIterable over a RangeSequence (readable name).
package sequences;

import java.util.Iterator;

import ranges.IndexRange;
import text.RangeSequence;

public final class RangeIterable implements Iterable<IndexRange> {
    private final RangeSequence sequence;

    public RangeIterable(RangeSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<IndexRange> iterator() {
        return sequence.iterator();
    }
}
