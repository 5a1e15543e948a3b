// Stand-in for Tink's AesGcmParameters.Builder: a sets the key size; b, c, d are IV size, tag size, variant.
package u7;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class mu1 {
    private Integer keySize;
    /**
     * No range check here, whereas Tink rejects an IV size below 1 and a tag size outside 12 to 16
     * bytes.
     */
    public Integer b;
    public Integer c;
    public String d;

    public void a(int keySizeBytes) throws InvalidAlgorithmParameterException {
        if (keySizeBytes != 16 && keySizeBytes != 24 && keySizeBytes != 32) {
            throw new InvalidAlgorithmParameterException("Invalid key size " + keySizeBytes
                    + "; only 16-byte, 24-byte and 32-byte AES keys are supported");
        }
        keySize = keySizeBytes;
    }

    /** build */
    public ou1 b() throws GeneralSecurityException {
        if (keySize == null) throw new GeneralSecurityException("Key size is not set");
        if (b == null) throw new GeneralSecurityException("IV size is not set");
        if (c == null) throw new GeneralSecurityException("Tag size is not set");
        if (d == null) throw new GeneralSecurityException("Variant is not set");
        return new ou1(keySize, b, c, d);
    }
}
