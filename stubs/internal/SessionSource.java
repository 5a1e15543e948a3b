// Stand-in for the ads SDK's session factory.
package internal;

public interface SessionSource {
    Session createSession();
}
