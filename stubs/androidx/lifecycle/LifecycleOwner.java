// Stand-in for AndroidX Lifecycle's lifecycle owner: a screen or view whose observers stop when it is destroyed.
package androidx.lifecycle;

public interface LifecycleOwner {
    /** True from creation until the owner is destroyed. */
    boolean isAlive();
}
