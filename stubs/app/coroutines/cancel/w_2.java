// Stand-in for kotlinx.coroutines' CoroutineScope: f is its coroutine context.
package app.coroutines.cancel;

public interface w_2 {
    cc.f_2 f();
}
