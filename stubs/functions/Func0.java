// Stand-in for Kotlin's Function0 (readable name); z2.a_2 is its minified twin.
package functions;

import kotlin.Function;

public interface Func0 extends Function {
    Object invoke();
}
