// Stand-in for kotlinx.coroutines' CoroutineDispatcher: a is the real dispatcher.
package app.coroutines.cancel;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public class t_2 implements cc.f_2 {
    public final CoroutineDispatcher a;

    public t_2(CoroutineDispatcher a) {
        this.a = a;
    }

    @Override
    public CoroutineContext b() {
        return a;
    }
}
