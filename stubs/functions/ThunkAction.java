// Stand-in for a Kotlin Function0 lambda written against invoke(); usable wherever z2.a_2 is.
package functions;

public interface ThunkAction extends z2.a_2 {
    Object invoke();

    default Object a() {
        return invoke();
    }
}
