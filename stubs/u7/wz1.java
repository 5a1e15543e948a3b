// Stand-in for Tink's AesGcmKey proto (version = 1, key_value = 3), parsed from the protobuf wire format.
package u7;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class wz1 {
    private final int version;
    private final hb_2 keyValue;

    private wz1(int version, hb_2 keyValue) {
        this.version = version;
        this.keyValue = keyValue;
    }

    /** parseFrom; unknown fields are skipped. */
    public static wz1 A(hb_2 data, c32 registry) throws b42 {
        ByteBuffer in = ByteBuffer.wrap(data.g());
        int version = 0;
        byte[] key = new byte[0];
        try {
            while (in.hasRemaining()) {
                long tag = varint(in);
                int field = (int) (tag >>> 3);
                int wire = (int) tag & 7;
                if (field == 0) throw new b42("Protocol message contained an invalid tag (zero).");
                if (wire == 0) {
                    long v = varint(in);
                    if (field == 1) version = (int) v;
                } else if (wire == 2) {
                    long n = varint(in);
                    // A negative length gives the ended-unexpectedly error here, where protobuf
                    // reports a negative size.
                    if (n < 0 || n > in.remaining()) throw new BufferUnderflowException();
                    byte[] bytes = new byte[(int) n];
                    in.get(bytes);
                    if (field == 3) key = bytes;
                } else if (wire == 1 || wire == 5) {
                    in.position(in.position() + (wire == 1 ? 8 : 4));
                } else {
                    // Start-group fields (wire type 3) throw here, where protobuf skips them as
                    // unknown fields.
                    throw new b42("Protocol message tag had invalid wire type.");
                }
            }
        } catch (BufferUnderflowException | IllegalArgumentException e) {
            throw new b42("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        return new wz1(version, hb_2.i(key));
    }

    private static long varint(ByteBuffer in) throws b42 {
        long v = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = in.get();
            v |= (long) (b & 0x7f) << shift;
            if (b >= 0) return v;
        }
        throw new b42("CodedInputStream encountered a malformed varint.");
    }

    /** getVersion */
    public int x() {
        return version;
    }

    /** getKeyValue */
    public hb_2 B() {
        return keyValue;
    }
}
