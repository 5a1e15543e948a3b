package app.ads;

/** A listener told of player-style lifecycle events and of a native ad event. */
public interface EventListener {
    void onStart();

    void onStop();

    void onRelease();

    void onEvent();
}
