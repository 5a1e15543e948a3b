// Stand-in for media3's MediaSource; PeriodId is its MediaPeriodId .
package mediasource;

public interface MediaSource {

    final class PeriodId {
        /** The id of no period (an empty timeline). */
        public static final PeriodId NONE = new PeriodId(new Object());

        public final Object periodUid;

        public PeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
