// Stand-in for OkHttp's Response; wraps okhttp3.Response.
package wc;

public final class b0 {
    public final okhttp3.Response response;

    public b0(okhttp3.Response response) {
        this.response = response;
    }
}
