// Stand-in for Jetpack Compose's SnapshotMutationPolicy; also the type of the empty-slot marker.
package runtime;

import java.util.Objects;

public final class DefaultPolicies implements K.W_2 {
    public static final DefaultPolicies structural = new DefaultPolicies("structural");

    private final String name;

    DefaultPolicies(String name) {
        this.name = name;
    }

    /** Structural equality: a write of an equal value is not a change. */
    public boolean equivalent(Object a, Object b) {
        return Objects.equals(a, b);
    }

    @Override
    public String toString() {
        return name;
    }
}
