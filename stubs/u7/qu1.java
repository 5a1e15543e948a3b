// Stand-in for Tink's AES-GCM proto serialization helpers: a maps an output prefix type to a variant.
package u7;

import java.security.GeneralSecurityException;

public final class qu1 {
    public static final vw1 a_4 = new vw1();

    private qu1() {
    }

    public static String a(int outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case 1:
                return ou1.TINK;
            case 2:
            case 4:
                return ou1.CRUNCHY;
            case 3:
                return ou1.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType);
        }
    }
}
