// Stand-in for Kotlin's Result.Failure (minified name); m2.Failure is the concrete twin.
package m2;

public class h_2 {
    public final Throwable exception;

    public h_2(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
