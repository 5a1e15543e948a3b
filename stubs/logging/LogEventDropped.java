// Stand-in for Firebase transport's LogEventDropped; Reason numbers follow its proto.
package logging;

public final class LogEventDropped {
    private LogEventDropped() {}

    public enum Reason {
        MAX_RETRIES_REACHED(4);

        public final int number;

        Reason(int number) {
            this.number = number;
        }
    }
}
