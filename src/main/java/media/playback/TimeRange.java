/*
 * Immutable pair of non-negative start and end positions in microseconds, compared by value, with
 * a shared ZERO instance.
 */
package media.playback;

import androidx.media3.common.util.Assertions;

/**
 * A time range.
 */
public final class TimeRange {

    public static final TimeRange ZERO;

    public final long startPositionUs;

    public final long endPositionUs;

    static {
        TimeRange zero = new TimeRange (0L, 0L);
        new TimeRange (Long.MAX_VALUE, Long.MAX_VALUE);
        new TimeRange (Long.MAX_VALUE, 0L);
        new TimeRange (0L, Long.MAX_VALUE);
        ZERO = zero;
    }

    /**
     * Creates the time range.
     *
     * @param startPositionUs The start position of the range, in microseconds.
     * @param endPositionUs   The end position of the range, in microseconds.
     */
    public TimeRange (long startPositionUs, long endPositionUs) {
        // Negative values throw IllegalArgumentException. Start is not required to precede end, so
        // (Long.MAX_VALUE, 0) is accepted.
        Assertions.checkArgument(startPositionUs >= 0L);
        Assertions.checkArgument(endPositionUs >= 0L);
        this.startPositionUs = startPositionUs;
        this.endPositionUs = endPositionUs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TimeRange other0 = (TimeRange) other;
        return startPositionUs == other0.startPositionUs && endPositionUs == other0.endPositionUs;
    }

    @Override
    public int hashCode() {
        // Each long is truncated to its low 32 bits before mixing, so (1, 2) hashes to 31 * 1 + 2
        // = 33, and equal ranges always hash alike.
        int result = (int) startPositionUs;
        result = 31 * result + (int) endPositionUs;
        return result;
    }
}
