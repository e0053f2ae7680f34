// Stand-in for Kotlin's Function1 (readable name); z2.c_2 is its minified twin.
package functions;

import kotlin.Function;

public interface Func1 extends Function {
    Object invoke(Object value);
}
