// Stand-in for Jetpack Compose's RowScopeInstance (minified name); a(scope, m) is Modifier.weight(1f).
package z;

public final class K_2 {
    public static final K_2 a = new K_2();

    private K_2() {
    }

    public static W.l a(K_2 scope, W.l modifier) {
        return modifier.plus(new ui.UiModifier.Weight(1f));
    }
}
