// Stand-in for Tink's ProtoKeySerialization: type URL a, serialized key c, output prefix type e
// (proto numbers: 1 TINK, 2 LEGACY, 3 RAW, 4 CRUNCHY), ID requirement f.
package u7;

public final class gx1 implements lx1 {
    public final String a;
    public final hb_2 c;
    public final int e;
    public final Integer f;

    public gx1(String typeUrl, hb_2 value, int outputPrefixType, Integer idRequirement) {
        a = typeUrl;
        c = value;
        e = outputPrefixType;
        f = idRequirement;
    }
}
