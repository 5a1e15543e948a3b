// Stand-in for the ads SDK's client logger (the same logger as u7.m20).
package adcore;

public final class AdLog {
    public static void warn(String message, Throwable error) {
        u7.m20.g(message, error);
    }
}
