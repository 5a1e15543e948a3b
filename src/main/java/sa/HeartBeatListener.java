package sa;

/**
 * Marks a component that consumes heartbeats; heartbeats are stored only while one is registered.
 */
public interface HeartBeatListener {
}
