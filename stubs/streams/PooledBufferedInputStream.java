// Stand-in for Glide's RecyclableBufferedInputStream: a mark/reset buffer taken from and given back to a pool.
package streams;

import arraypool.ByteArrayPool;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PooledBufferedInputStream extends BufferedInputStream {
    private final ByteArrayPool pool;

    public PooledBufferedInputStream(InputStream in, ByteArrayPool pool) {
        super(in, 1);
        this.pool = pool;
        buf = pool.get(64 * 1024);
    }

    /** Closes the source stream and gives the buffer back to the pool. */
    @Override
    public void close() throws IOException {
        byte[] buffer = buf;
        super.close();
        if (buffer != null) {
            pool.put(buffer);
        }
    }
}
