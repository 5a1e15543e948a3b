package sa;

import android.content.Context;

import ja.u_2;
import ja.v_2;

import java.util.concurrent.Executor;

/**
 * Builds a HeartBeatController from the container. The executor is looked up with the qualifier
 * given to the constructor.
 */
public final class HeartBeatControllerFactory implements ja.e_2 {

    public final u_2 executorQualifier;

    public HeartBeatControllerFactory(u_2 qualifier) {
        this.executorQualifier = qualifier;
    }

    @Override
    public final Object c(v_2 container) {
        return new HeartBeatController(container.a(Context.class), container.a(ca.e_2.class).c(), container.f(HeartBeatListener.class), container.c(cb.g_2.class), (Executor) container.b(this.executorQualifier));
    }
}
