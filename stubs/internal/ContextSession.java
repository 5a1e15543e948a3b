// Stand-in for the ads SDK's session bound to a context.
package internal;

import android.content.Context;

public final class ContextSession extends Session {
    public final Context context;
    public final Session session;

    public ContextSession(Context context, Session session) {
        this.context = context;
        this.session = session;
    }
}
