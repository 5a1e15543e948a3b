// Stand-in for media3's Timeline: windows in playlist order, each with a uid and a duration.
package common;

public abstract class Timeline {

    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int windowCount() {
            return 0;
        }

        @Override
        public Object uid(int windowIndex) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public long durationUs(int windowIndex) {
            throw new IndexOutOfBoundsException();
        }
    };

    public abstract int windowCount();

    public abstract Object uid(int windowIndex);

    /** Duration in microseconds, or util.TimeUtil.TIME_UNSET while unknown. */
    public abstract long durationUs(int windowIndex);

    public boolean isEmpty() {
        return windowCount() == 0;
    }

    /** First window index, or -1 when empty; the stand-in never shuffles. */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    /** Index of the window with this uid, or -1. */
    public int indexOf(Object uid) {
        for (int i = 0; i < windowCount(); i++) {
            if (uid(i).equals(uid)) {
                return i;
            }
        }
        return -1;
    }

    /** A timeline of one window. */
    public static final class Single extends Timeline {
        public final Object uid;
        public final long durationUs;

        public Single(Object uid, long durationUs) {
            this.uid = uid;
            this.durationUs = durationUs;
        }

        @Override
        public int windowCount() {
            return 1;
        }

        @Override
        public Object uid(int windowIndex) {
            if (windowIndex != 0) throw new IndexOutOfBoundsException();
            return uid;
        }

        @Override
        public long durationUs(int windowIndex) {
            if (windowIndex != 0) throw new IndexOutOfBoundsException();
            return durationUs;
        }
    }
}
