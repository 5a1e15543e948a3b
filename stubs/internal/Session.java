// Stand-in for the ads SDK's measurement session.
package internal;

public class Session {
    public final long createdAtMs = System.currentTimeMillis();
}
