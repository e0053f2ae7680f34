// Stand-in for AndroidX ViewModelStoreOwner (minified name): the type MainActivity casts the view-tree lookup to.
package androidx.lifecycle;

public interface V_2 {
}
