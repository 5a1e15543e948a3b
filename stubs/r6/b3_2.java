// Stand-in for the ads SDK's ad-loader spec: the listeners a load answers (none in the fallback loader).
package r6;

public final class b3_2 {
    public u7.bw nativeListener;
    public s3_2 adListener;
}
