// Stand-in for media3's Consumer.
package util;

public interface Consumer {
    void accept(Object value);
}
