// Stand-in for AndroidX Lifecycle.State (minified name); ordered so compareTo(STARTED) >= 0 means started or later.
package androidx.lifecycle;

public enum o_2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
