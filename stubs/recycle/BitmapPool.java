// Stand-in for Glide's BitmapPool.
package recycle;

import android.graphics.Bitmap;

public interface BitmapPool {
    void put(Bitmap bitmap);
}
