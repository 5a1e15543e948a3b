// Stand-in for kotlinx.coroutines' Dispatchers: a is Default, b is IO.
package app.coroutines.cancel;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class i0_2 {
    public static final vc.c_2 a = new vc.c_2();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private i0_2() {
    }
}
