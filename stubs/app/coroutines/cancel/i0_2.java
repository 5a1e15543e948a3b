// Stand-in for kotlinx.coroutines' Dispatchers: a is Default.
package app.coroutines.cancel;

public final class i0_2 {
    public static final vc.c_2 a = new vc.c_2();

    private i0_2() {
    }
}
