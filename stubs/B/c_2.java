// Stand-in for Compose's inlined "set compound key hash" step (minified name).
package B;

public final class c_2 {
    private c_2() {
    }

    public static void r(int hash, K.p_2 composer, int value, u0.h_2 setter) {
        composehelpers.Hashes.applyHash(hash, composer, value, setter);
    }
}
