// Stand-in for Jetpack Compose's ComposerImpl (minified name); each member delegates to UiComposer.
package K;

public class p_2 extends compose.ComposerHandle {
    public boolean O;
    public int P;

    public p_2(android.content.Context context) {
        super(context);
    }

    @Override
    protected void onFieldsChanged() {
        O = inserting;
        P = compoundKeyHash;
    }

    public void Q(int key) { startReplaceGroup(key); }

    public void p(boolean isNode) { end(isNode); }

    public boolean f(Object value) { return changed(value); }

    public boolean h(Object value) { return changedInstance(value); }

    public boolean d(int value) { return changedInt(value); }

    public boolean x() { return isSkipping(); }

    public void L() { skipToGroupEnd(); }

    public Object G() { return rememberedValue(); }

    public void Z(Object value) { updateRememberedValue(value); }

    public void T() { startReusableNode(); }

    public void l(u0.n_2 constructor) { createNode(constructor); }

    public void c0() { useNode(); }

    public l0_2 m() { return (l0_2) currentLocalMap(); }

    public Object k(Object key) { return consume((runtime.LocalKey) key); }
}
