// Stand-in for Kotlin's Result.Failure (readable name); every Failure is also an m2.h_2.
package m2;

public final class Failure extends h_2 {
    public Failure(Throwable exception) {
        super(exception);
    }
}
