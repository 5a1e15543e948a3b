// Stand-in for Glide's RequestBuilder: decodes the model off the main thread and shows it in the ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public final class RequestBuilder {
    private static final int CENTER_CROP = 1;
    private static final int CIRCLE_CROP = 2;
    /** The latest request per view; a result arriving for an older one is dropped. */
    private static final Map<ImageView, RequestBuilder> CURRENT = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final Object model;
    private int transformation;

    RequestBuilder(Context context, Object model) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.model = model;
    }

    public RequestBuilder centerCrop() {
        transformation = CENTER_CROP;
        return this;
    }

    public RequestBuilder circleCrop() {
        transformation = CIRCLE_CROP;
        return this;
    }

    /**
     * Clears the view, then shows the model: a resource id at once, anything else once its bytes are
     * read and decoded on a background thread. A failed load leaves the view empty.
     */
    public void into(ImageView view) {
        CURRENT.put(view, this);
        // A resource id goes straight to the view, so centerCrop and circleCrop never apply to it,
        // while Glide decodes resources and transforms them like any other model.
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        view.setImageDrawable(null);
        if (model == null) {
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // Each call reads and decodes the whole image again, with no memory or disk cache and no
        // downsampling to the view's size, unlike Glide.
        Glide.SOURCE_EXECUTOR.execute(() -> {
            Bitmap bitmap;
            try {
                bitmap = transform(decode(), width, height);
            } catch (Exception e) {
                return;
            }
            if (bitmap != null) {
                MAIN.post(() -> {
                    if (CURRENT.get(view) == this) {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private Bitmap decode() throws Exception {
        String source = (String) model;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = source.startsWith("http:") || source.startsWith("https:") ? new URL(source).openStream()
                : context.getContentResolver().openInputStream(source.startsWith("/") ? Uri.fromFile(new File(source)) : Uri.parse(source))) {
            byte[] buffer = Glide.BYTE_ARRAY_POOL.get(16 * 1024);
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            Glide.BYTE_ARRAY_POOL.put(buffer);
        }
        byte[] bytes = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        int orientation = Glide.PARSER.getOrientation(new ByteArrayInputStream(bytes), Glide.BYTE_ARRAY_POOL);
        Matrix matrix = new Matrix();
        switch (orientation) {
            case 2: matrix.setScale(-1, 1); break;
            case 3: matrix.setRotate(180); break;
            case 4: matrix.setRotate(180); matrix.postScale(-1, 1); break;
            case 5: matrix.setRotate(90); matrix.postScale(-1, 1); break;
            case 6: matrix.setRotate(90); break;
            case 7: matrix.setRotate(-90); matrix.postScale(-1, 1); break;
            case 8: matrix.setRotate(-90); break;
            default: return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Centre-crops to the view's size (the bitmap's own when not laid out); circleCrop also masks a circle. */
    private Bitmap transform(Bitmap bitmap, int width, int height) {
        // With no crop chosen the bitmap is shown as decoded, whereas Glide by default fits it
        // according to the ImageView's scale type.
        if (bitmap == null || transformation == 0) {
            return bitmap;
        }
        if (width <= 0 || height <= 0) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
        if (transformation == CIRCLE_CROP) {
            width = height = Math.min(width, height);
        }
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (transformation == CIRCLE_CROP) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.drawCircle(width / 2f, height / 2f, width / 2f, paint);
        } else {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
        return result;
    }
}
