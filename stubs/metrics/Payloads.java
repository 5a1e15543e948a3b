// Stand-in for Firebase transport's LogEventDropped reasons.
package metrics;

public final class Payloads {
    public enum PayloadCodes {
        INVALID_PAYLOD
    }
}
