// Stand-in for the iterator of Kotlin's DelimitedRangesSequence (readable name).
package text;

import java.util.Iterator;
import java.util.NoSuchElementException;

import ranges.IndexRange;

public final class RangeIterator implements Iterator<IndexRange> {
    private final RangeSequence seq;
    private int nextState = -1; // -1 not computed, 0 done, 1 ready
    /**
     * Starts at 0 on every iteration, whereas Kotlin's iterator starts at the sequence's
     * startIndex, clamped to the input's bounds.
     */
    private int currentStartIndex = 0;
    private int nextSearchIndex = 0;
    private IndexRange nextItem;
    private int counter = 0;

    RangeIterator(RangeSequence seq) {
        this.seq = seq;
    }

    private void calcNext() {
        int length = seq.input.length();
        if (nextSearchIndex < 0) {
            nextState = 0;
            nextItem = null;
            return;
        }
        if ((seq.limit > 0 && ++counter >= seq.limit) || nextSearchIndex > length) {
            nextItem = new IndexRange(currentStartIndex, length - 1);
            nextSearchIndex = -1;
        } else {
            int[] match = seq.findAnyOf(nextSearchIndex);
            if (match == null) {
                nextItem = new IndexRange(currentStartIndex, length - 1);
                nextSearchIndex = -1;
            } else {
                nextItem = IndexRange.until(currentStartIndex, match[0]);
                currentStartIndex = match[0] + match[1];
                nextSearchIndex = currentStartIndex + (match[1] == 0 ? 1 : 0);
            }
        }
        nextState = 1;
    }

    @Override
    public boolean hasNext() {
        if (nextState == -1) {
            calcNext();
        }
        return nextState == 1;
    }

    @Override
    public IndexRange next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        IndexRange result = nextItem;
        nextItem = null;
        nextState = -1;
        return result;
    }
}
