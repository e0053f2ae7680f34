// Stand-in for Kotlin's SequencesKt (generateSequence, mapNotNull, firstOrNull) over lazy Iterables.
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

public final class Seqs {
    private Seqs() {
    }

    /** seed, next(seed), next(next(seed)), ... until null; nothing when seed is null. Lazy. */
    public static Iterable<Object> generate(Object seed, Function1 next) {
        return () -> new Iterator<Object>() {
            private Object pending = seed;
            private boolean started;

            private void advance() {
                if (started && pending != null) {
                    pending = next.invoke(pending);
                }
                started = true;
            }

            private Object current;
            private boolean ready;

            @Override
            public boolean hasNext() {
                if (!ready) {
                    advance();
                    current = pending;
                    ready = true;
                }
                return current != null;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ready = false;
                return current;
            }
        };
    }

    /** fn applied to each element, nulls dropped. Lazy. */
    public static Iterable<Object> mapNotNull(Iterable<?> seq, Function1 fn) {
        return () -> new Iterator<Object>() {
            private final Iterator<?> source = seq.iterator();
            private Object current;

            @Override
            public boolean hasNext() {
                while (current == null && source.hasNext()) {
                    current = fn.invoke(source.next());
                }
                return current != null;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object value = current;
                current = null;
                return value;
            }
        };
    }

    /** First element, or null when there is none. */
    public static Object firstOrNull(Iterable<?> seq) {
        Iterator<?> iterator = seq.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }
}
