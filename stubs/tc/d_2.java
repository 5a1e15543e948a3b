// Stand-in for kotlinx.coroutines' ContextScope: a scope over a given context.
package tc;

public final class d_2 implements app.coroutines.cancel.w_2 {
    private final cc.f_2 context;

    public d_2(cc.f_2 context) {
        this.context = context;
    }

    @Override
    public cc.f_2 f() {
        return context;
    }
}
