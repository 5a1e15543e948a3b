// Stand-in for Tink's Key, here the AES-GCM key: parameters a, key bytes b, ID requirement c, output prefix d.
package u7;

public final class gb1 {
    public final ou1 a;
    public final hb_2 b;
    public final Integer c;
    public final hb_2 d;

    gb1(ou1 parameters, hb_2 keyBytes, Integer idRequirement, hb_2 outputPrefix) {
        a = parameters;
        b = keyBytes;
        c = idRequirement;
        d = outputPrefix;
    }
}
