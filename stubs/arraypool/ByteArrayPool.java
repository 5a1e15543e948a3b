// Stand-in for Glide's ArrayPool (byte arrays): reuses arrays up to a total byte budget.
package arraypool;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class ByteArrayPool {
    private final int maxBytes;
    private final ArrayDeque<byte[]> arrays = new ArrayDeque<>();
    private int currentBytes;

    public ByteArrayPool(int maxBytes) {
        this.maxBytes = maxBytes;
    }

    /** A pooled array at least {@code size} long (at most 8 times that), or a new one. */
    public synchronized byte[] get(int size) {
        for (Iterator<byte[]> it = arrays.iterator(); it.hasNext(); ) {
            byte[] array = it.next();
            if (array.length >= size && array.length / 8 <= size) {
                it.remove();
                currentBytes -= array.length;
                return array;
            }
        }
        return new byte[size];
    }

    /** Returns an array; the oldest ones are dropped to stay within the budget. */
    public synchronized void put(byte[] array) {
        if (array.length > maxBytes) {
            return;
        }
        arrays.addLast(array);
        currentBytes += array.length;
        while (currentBytes > maxBytes) {
            currentBytes -= arrays.removeFirst().length;
        }
    }
}
