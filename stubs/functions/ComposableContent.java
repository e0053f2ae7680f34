// Stand-in for Kotlin's Function2 written against invoke(); usable wherever z2.e_2 is.
package functions;

public interface ComposableContent extends z2.e_2 {
    Object invoke(Object first, Object second);

    default Object f(Object first, Object second) {
        return invoke(first, second);
    }
}
