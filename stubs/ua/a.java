// Stand-in for Firebase's Provider.
package ua;

public interface a<T> {
    T get();
}
