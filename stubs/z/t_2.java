// Stand-in for Jetpack Compose's ColumnScopeInstance (minified name).
package z;

public final class t_2 {
    public static final t_2 a = new t_2();

    private t_2() {
    }
}
