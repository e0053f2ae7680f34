// Stand-in for Jetpack Compose's RecomposeScope (readable name).
package runtime;

public final class RestartScope {
    /** What recomposition would re-run for this group; the stand-in recomposes from the root instead. */
    public z2.e_2 block;
}
