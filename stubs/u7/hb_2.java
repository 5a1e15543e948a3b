// Stand-in for immutable bytes (Tink's Bytes/SecretBytes, protobuf's ByteString).
package u7;

import java.util.Arrays;

public final class hb_2 {
    private final byte[] data;

    private hb_2(byte[] data) {
        this.data = data;
    }

    /** copyFrom */
    public static hb_2 i(byte[] bytes) {
        return new hb_2(bytes.clone());
    }

    /** size */
    public int m() {
        return data.length;
    }

    /** toByteArray */
    public byte[] g() {
        return data.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof hb_2 && Arrays.equals(((hb_2) o).data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
