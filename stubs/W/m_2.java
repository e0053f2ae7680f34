// Stand-in for Jetpack Compose's materializeModifier (minified name).
package W;

public final class m_2 {
    private m_2() {
    }

    public static l c(K.p_2 composer, l modifier) {
        return (l) ui.Modifiers.materialize(composer, modifier);
    }
}
