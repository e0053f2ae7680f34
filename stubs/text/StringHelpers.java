// Stand-in for Kotlin's StringsKt / File.nameWithoutExtension helpers (readable name).
package text;

public final class StringHelpers {
    private StringHelpers() {
    }

    // The name without its last extension: "a.b.aac" -> "a.b", "a" -> "a".
    public static String baseName(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static int lastIndex(CharSequence text) {
        return text.length() - 1;
    }

    public static RangeSequence delimitedRanges(CharSequence text, String[] delimiters, boolean ignoreCase, int limit) {
        return new RangeSequence(text, delimiters, ignoreCase, limit);
    }

    public static int indexOf(CharSequence text, String other, int start, boolean ignoreCase) {
        if (!ignoreCase && text instanceof String) {
            return ((String) text).indexOf(other, start);
        }
        String s = text.toString();
        for (int i = Math.max(start, 0); i <= s.length(); i++) {
            if (s.regionMatches(ignoreCase, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }
}
