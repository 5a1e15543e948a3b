// Stand-in for OkHttp's interceptor chain; wraps okhttp3.Interceptor.Chain.
package ad;

import java.io.IOException;

public final class f_2 {
    private final okhttp3.Interceptor.Chain chain;
    /** The chain's request. */
    public final okhttp3.Request e;

    public f_2(okhttp3.Interceptor.Chain chain) {
        this.chain = chain;
        this.e = chain.request();
    }

    /** Proceeds with the request. */
    public wc.b0 a(okhttp3.Request request) throws IOException {
        return new wc.b0(chain.proceed(request));
    }
}
