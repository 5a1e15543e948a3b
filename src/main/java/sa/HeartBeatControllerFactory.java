/*
 * Builds a HeartBeatController from the component container. It takes the context, the app's
 * persistence key, every registered HeartBeatListener, a lazy UserAgentPublisher provider, and the
 * executor registered under the qualifier given at construction.
 */
package sa;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.concurrent.Executor;

public final class HeartBeatControllerFactory implements ComponentFactory {

    public final Qualified executorQualifier;

    public HeartBeatControllerFactory(Qualified qualifier) {
        this.executorQualifier = qualifier;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // The executor lookup uses the stored qualifier, so the qualifier chosen at registration
        // decides which executor runs heartbeat tasks.
        return new HeartBeatController(container.get(Context.class), container.get(FirebaseApp.class).getPersistenceKey(), container.setOf(HeartBeatListener.class), container.getProvider(UserAgentPublisher.class), (Executor) container.get(this.executorQualifier));
    }
}
