// Host program for the start command: runs the app's MainActivity on Robolectric's phone (PhoneSession) from the console.
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

public final class Phone {
    private Phone() {
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(PhoneSession.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
