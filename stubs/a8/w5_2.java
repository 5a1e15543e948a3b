// Stand-in for Guava's non-serializable memoizing supplier: asks its delegate once, then drops it.
package a8;

public final class w5_2 implements t5_2 {
    private volatile t5_2 delegate;
    private Object value;

    public w5_2(t5_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object a() {
        if (delegate != null) {
            synchronized (this) {
                if (delegate != null) {
                    value = delegate.a();
                    delegate = null;
                }
            }
        }
        return value;
    }
}
