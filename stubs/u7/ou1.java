// Stand-in for Tink's AesGcmParameters: key size a, IV size b, tag size c (bytes), variant d.
package u7;

public final class ou1 {
    public static final String TINK = "TINK";
    public static final String CRUNCHY = "CRUNCHY";
    public static final String NO_PREFIX = "NO_PREFIX";

    public final int a;
    public final int b;
    public final int c;
    public final String d;

    ou1(int keySize, int ivSize, int tagSize, String variant) {
        a = keySize;
        b = ivSize;
        c = tagSize;
        d = variant;
    }
}
