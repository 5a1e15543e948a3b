// Stand-in for Play services' OnCompleteListener.
package tasks;

public interface OnCompleteListener<T> {
    void removeListener(Task<T> task);
}
