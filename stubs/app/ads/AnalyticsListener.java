// Stand-in for media3's AnalyticsListener.
package app.ads;

public interface AnalyticsListener {
    default void handleEvent() {}

    default void handleUpdate() {}
}
