// Stand-in for media3's ShuffleOrder; the engine stand-in keeps playlist order, so only the length counts.
package androidx.media3.exoplayer.source;

public final class ShuffleOrder {
    public final int length;

    public ShuffleOrder(int length) {
        this.length = length;
    }

    /** The order after removing count entries. */
    public ShuffleOrder cloneAndRemove(int count) {
        return new ShuffleOrder(length - count);
    }

    /** The order after inserting count entries. */
    public ShuffleOrder cloneAndInsert(int count) {
        return new ShuffleOrder(length + count);
    }
}
