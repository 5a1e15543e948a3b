// Stand-in for the ads SDK's default session factory.
package internal;

public final class DefaultSessionSource implements SessionSource {
    @Override
    public Session createSession() {
        return new Session();
    }
}
