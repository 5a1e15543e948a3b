// Stand-in for kotlinx.coroutines' DefaultScheduler (Dispatchers.Default).
package vc;

import kotlinx.coroutines.Dispatchers;

public final class c_2 extends app.coroutines.cancel.t_2 {
    public c_2() {
        super(Dispatchers.getDefault());
    }
}
