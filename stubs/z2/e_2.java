// Stand-in for Kotlin's Function2 (minified name).
package z2;

import kotlin.Function;

public interface e_2 extends Function {
    Object f(Object first, Object second);
}
