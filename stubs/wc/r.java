// Stand-in for OkHttp's Interceptor; hands on to okhttp3.Interceptor.
package wc;

import java.io.IOException;

public interface r extends okhttp3.Interceptor {
    b0 a(ad.f_2 chain) throws IOException;

    @Override
    default okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        return a(new ad.f_2(chain)).response;
    }
}
