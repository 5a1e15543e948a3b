// Stand-in for kotlinx.coroutines' CoroutineContextKt (foldCopies, updateUndispatchedCompletion).
package app.coroutines.cancel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.UndispatchedCoroutine;

public final class r {
    private static final Method FOLD_COPIES;

    static {
        try {
            FOLD_COPIES = CoroutineContextKt.class.getDeclaredMethod("foldCopies",
                    CoroutineContext.class, CoroutineContext.class, boolean.class);
            FOLD_COPIES.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private r() {
    }

    /** foldCopies: the original context plus the appended one (null: none), copying copyable elements. */
    public static cc.f_2 a(cc.f_2 original, cc.f_2 appended, boolean isNewCoroutine) {
        CoroutineContext added = appended == null ? EmptyCoroutineContext.INSTANCE : appended.b();
        try {
            return cc.f_2.c((CoroutineContext) FOLD_COPIES.invoke(null, original.b(), added, isNewCoroutine));
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** updateUndispatchedCompletion: the undispatched coroutine that saved the thread context, or null. */
    public static n1_2 b(cc.d_2 continuation, cc.f_2 context, Object oldValue) {
        Continuation<?> k = continuation.d();
        if (k == null) return null;
        UndispatchedCoroutine<?> completion = CoroutineContextKt.updateUndispatchedCompletion(k, context.b(), oldValue);
        return completion == null ? null : new n1_2(completion);
    }
}
