// Stand-in for AndroidX Lifecycle's Observer.
package androidx.lifecycle;

public interface t_2<T> {
    void b(T value);
}
