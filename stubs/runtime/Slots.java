// Stand-in for Jetpack Compose's Composer.Empty (readable name).
package runtime;

public final class Slots {
    public static final DefaultPolicies EMPTY = new DefaultPolicies("EMPTY");

    private Slots() {
    }
}
