// Stand-in for a library's listener-set consumer (called once per listener).
package events;

public final class Consumers {
    public interface Consumer<T> {
        void accept(T listener);
    }
}
