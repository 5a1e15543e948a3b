// Stand-in for AndroidX's lifecycleScope: a main-thread coroutine scope cancelled when its owner is destroyed.
package androidx.lifecycle;

import java.util.Map;
import java.util.WeakHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class LifecycleOwnerKt {
    private static final Map<LifecycleOwner, CoroutineScope> scopes = new WeakHashMap<>();

    private LifecycleOwnerKt() {
    }

    public static synchronized CoroutineScope getLifecycleScope(LifecycleOwner owner) {
        CoroutineScope scope = scopes.get(owner);
        if (scope == null) {
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
            if (owner.isAlive()) scopes.put(owner, scope);
            else CoroutineScopeKt.cancel(scope, null);
        }
        return scope;
    }

    /** Called by an owner when it is destroyed: cancels its scope. */
    public static synchronized void cancel(LifecycleOwner owner) {
        CoroutineScope scope = scopes.remove(owner);
        if (scope != null) CoroutineScopeKt.cancel(scope, null);
    }
}
