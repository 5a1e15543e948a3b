// Stand-in for Play services' OnSuccessListener.
package tasks;

public interface OnSuccessListener<T> {
    void handleAutoInit(T result);
}
