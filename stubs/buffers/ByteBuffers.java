// Stand-in for Glide's ByteBufferUtil.
package buffers;

import java.nio.ByteBuffer;

public final class ByteBuffers {
    private ByteBuffers() {}

    public static ByteBuffer rewind(ByteBuffer buffer) {
        buffer.position(0);
        return buffer;
    }
}
