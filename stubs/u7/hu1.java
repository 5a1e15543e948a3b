// Stand-in for Tink's AesGcmKey.Builder: parameters a, key bytes b, ID requirement c; a() builds.
package u7;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class hu1 {
    public ou1 a;
    public hb_2 b;
    public Integer c;

    public gb1 a() throws GeneralSecurityException {
        if (a == null || b == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (a.a != b.m()) throw new GeneralSecurityException("Key size mismatch");
        boolean needsId = !ou1.NO_PREFIX.equals(a.d);
        if (needsId && c == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (!needsId && c != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        byte[] prefix = needsId
                ? ByteBuffer.allocate(5).put((byte) (ou1.TINK.equals(a.d) ? 1 : 0)).putInt(c).array()
                : new byte[0];
        return new gb1(a, b, c, hb_2.i(prefix));
    }
}
