// Stand-in for Guava's serializable memoizing supplier: asks its delegate once.
package a8;

import java.io.Serializable;

public final class u5_2 implements t5_2, Serializable {
    private final t5_2 delegate;
    private transient volatile boolean initialized;
    private transient Object value;

    public u5_2(t5_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object a() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.a();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
