// Stand-in for Kotlin's DelimitedRangesSequence (readable name): the ranges between delimiters.
package text;

/**
 * Kotlin's class takes a start index and a next-match function; this stub always starts at 0 and
 * only matches its string delimiters.
 */
public final class RangeSequence {
    final CharSequence input;
    final String[] delimiters;
    final boolean ignoreCase;
    final int limit;

    public RangeSequence(CharSequence input, String[] delimiters, boolean ignoreCase, int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
        this.input = input;
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
        this.limit = limit;
    }

    public RangeIterator iterator() {
        return new RangeIterator(this);
    }

    // The first delimiter match at or after from, as {index, length}, or null.
    int[] findAnyOf(int from) {
        if (!ignoreCase && delimiters.length == 1) {
            int index = StringHelpers.indexOf(input, delimiters[0], from, false);
            return index < 0 ? null : new int[] {index, delimiters[0].length()};
        }
        String s = input.toString();
        for (int i = Math.max(from, 0); i <= s.length(); i++) {
            for (String delimiter : delimiters) {
                if (s.regionMatches(ignoreCase, i, delimiter, 0, delimiter.length())) {
                    return new int[] {i, delimiter.length()};
                }
            }
        }
        return null;
    }
}
