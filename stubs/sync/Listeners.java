// Stand-in for Firebase transport's SynchronizationGuard critical section.
package sync;

public final class Listeners {
    public interface Listener<T> {
        T call();
    }
}
