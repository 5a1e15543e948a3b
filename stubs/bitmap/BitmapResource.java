// Stand-in for Glide's BitmapResource: a bitmap and the pool it returns to.
package bitmap;

import android.graphics.Bitmap;

import recycle.BitmapPool;

public final class BitmapResource implements engine.Resource<Bitmap> {
    private final Bitmap bitmap;
    private final BitmapPool pool;

    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    public void recycle() {
        pool.put(bitmap);
    }
}
