// Stand-in for Kotlin's Function3 (minified name).
package z2;

import kotlin.Function;

public interface f_2 extends Function {
    Object d(Object first, Object second, Object third);
}
