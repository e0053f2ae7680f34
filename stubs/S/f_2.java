// Stand-in for Jetpack Compose's composableLambda (minified name).
package S;

public final class f_2 {
    private f_2() {
    }

    public static a_2 b(int key, Object lambda, K.p_2 composer) {
        return new a_2(key, lambda, true);
    }
}
