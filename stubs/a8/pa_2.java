// Stand-in for a measurement flag holder: w is the shared one, a() supplies it, t() reads the flag a run sets in b.
package a8;

public final class pa_2 implements t5_2 {
    public static final pa_2 w = new pa_2();

    public volatile Object b;

    @Override
    public pa_2 a() {
        return this;
    }

    public Object t() {
        return b;
    }
}
