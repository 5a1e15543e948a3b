// Stand-in for Material's MaterialShapeDrawable: a rounded rectangle with tinted fill and stroke.
package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Objects;

public class ShapeAppearanceDrawable extends Drawable implements ShapeAppearanceHolder {
    public final DrawableState drawableState = new DrawableState();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private PorterDuffColorFilter tintFilter;

    public static final class DrawableState {
        public ShapeAppearance shapeAppearance;
        public ColorStateList tintList;
        public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
        /** Stroke drawn inside the bounds; none when the width is 0 or the colour null. */
        public float strokeWidth;
        public ColorStateList strokeColor;
        public float elevation;
        public int alpha = 255;
        public ColorFilter colorFilter;
        public Context context;
    }

    public ShapeAppearanceDrawable(ShapeAppearance shapeAppearance) {
        drawableState.shapeAppearance = shapeAppearance;
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The context is kept but never read here, whereas Material's drawable uses a context to set
     * up its elevation overlay colours.
     */
    public void attachContext(Context context) {
        drawableState.context = context;
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearance shapeAppearance) {
        drawableState.shapeAppearance = shapeAppearance;
        invalidateSelf();
    }

    /**
     * Elevation is stored and triggers a redraw, but draw never reads it, so this stub paints no
     * shadow and no elevation overlay, both of which Material's drawable can derive from
     * elevation.
     */
    public void setElevation(float elevation) {
        if (drawableState.elevation != elevation) {
            drawableState.elevation = elevation;
            invalidateSelf();
        }
    }

    private float cornerSize() {
        ShapeAppearance shape = drawableState.shapeAppearance;
        return shape == null ? 0 : Math.min(shape.cornerSize, Math.min(getBounds().width(), getBounds().height()) / 2f);
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = cornerSize();
        rect.set(getBounds());
        fillPaint.setColorFilter(drawableState.colorFilter != null ? drawableState.colorFilter : tintFilter);
        fillPaint.setAlpha(drawableState.alpha);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        float width = drawableState.strokeWidth;
        if (width > 0 && drawableState.strokeColor != null) {
            float inset = width / 2f;
            rect.inset(inset, inset);
            strokePaint.setStrokeWidth(width);
            int color = strokePaint.getColor();
            strokePaint.setAlpha(Math.round(((color >>> 24) * drawableState.alpha) / 255f));
            canvas.drawRoundRect(rect, Math.max(0, radius - inset), Math.max(0, radius - inset), strokePaint);
            strokePaint.setColor(color);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), cornerSize());
    }

    private boolean updateColors(int[] state) {
        DrawableState s = drawableState;
        PorterDuffColorFilter oldTint = tintFilter;
        int oldStroke = strokePaint.getColor();
        tintFilter = s.tintList == null || s.tintMode == null ? null
                : new PorterDuffColorFilter(s.tintList.getColorForState(state, s.tintList.getDefaultColor()), s.tintMode);
        strokePaint.setColor(s.strokeColor == null ? 0 : s.strokeColor.getColorForState(state, s.strokeColor.getDefaultColor()));
        return !Objects.equals(oldTint, tintFilter) || oldStroke != strokePaint.getColor();
    }

    @Override
    public boolean onStateChange(int[] state) {
        boolean changed = updateColors(state);
        if (changed) {
            invalidateSelf();
        }
        return changed;
    }

    @Override
    public boolean isStateful() {
        DrawableState s = drawableState;
        return (s.tintList != null && s.tintList.isStateful()) || (s.strokeColor != null && s.strokeColor.isStateful());
    }

    @Override
    public void setTintList(ColorStateList tint) {
        drawableState.tintList = tint;
        updateColors(getState());
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        drawableState.tintMode = tintMode;
        updateColors(getState());
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        drawableState.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return drawableState.alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawableState.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
