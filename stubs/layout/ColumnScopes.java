// Stand-in for Jetpack Compose's ColumnScopeInstance (readable name).
package layout;

public final class ColumnScopes {
    public static final z.t_2 INSTANCE = z.t_2.a;

    private ColumnScopes() {
    }
}
