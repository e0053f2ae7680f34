// Stand-in for Jetpack Compose's maybeCachedBoxMeasurePolicy (minified name).
package z;

public final class m_2 {
    private m_2() {
    }

    public static s0.D_2 e(W.c_2 alignment, boolean propagateMinConstraints) {
        return new l(alignment == null ? z.l.c.gravity : alignment.gravity);
    }
}
