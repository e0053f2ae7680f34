// Stand-in for AndroidX SavedStateRegistryOwner: the type MainActivity casts the view-tree lookup to.
package savedstate;

public interface SavedStateOwner {
}
