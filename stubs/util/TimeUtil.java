// Stand-in for media3's Util time conversions (C.TIME_UNSET and C.TIME_END_OF_SOURCE pass unchanged).
package util;

public final class TimeUtil {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private TimeUtil() {}

    public static long msToUs(long timeMs) {
        return timeMs == TIME_UNSET || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }
}
