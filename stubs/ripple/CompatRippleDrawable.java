// Stand-in for Material's RippleDrawableCompat: shows its tinted shape only while pressed, focused or hovered.
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import shape.ShapeAppearance;
import shape.ShapeAppearanceDrawable;
import shape.ShapeAppearanceHolder;

public class CompatRippleDrawable extends Drawable implements ShapeAppearanceHolder {
    public final RippleState rippleState;

    /**
     * RippleState is no ConstantState, and neither getConstantState nor mutate is overridden, so
     * Drawable's defaults apply (null state, same instance); Material's compat ripple returns its
     * state and mutates by copying its shape drawable.
     */
    public static final class RippleState {
        public final ShapeAppearanceDrawable delegate;
        public boolean shouldDrawDelegate;

        public RippleState(ShapeAppearanceDrawable delegate) {
            this.delegate = delegate;
        }
    }

    public CompatRippleDrawable(RippleState rippleState) {
        this.rippleState = rippleState;
    }

    @Override
    public void draw(Canvas canvas) {
        if (rippleState.shouldDrawDelegate) {
            rippleState.delegate.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        rippleState.delegate.setBounds(bounds);
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean changed = rippleState.delegate.setState(state);
        boolean enabled = false;
        boolean interacted = false;
        for (int s : state) {
            if (s == android.R.attr.state_enabled) {
                enabled = true;
            } else if (s == android.R.attr.state_pressed || s == android.R.attr.state_focused || s == android.R.attr.state_hovered) {
                interacted = true;
            }
        }
        boolean draw = enabled && interacted;
        if (draw != rippleState.shouldDrawDelegate) {
            rippleState.shouldDrawDelegate = draw;
            changed = true;
        }
        return changed;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearance shapeAppearance) {
        rippleState.delegate.setShapeAppearanceModel(shapeAppearance);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        rippleState.delegate.setTintList(tint);
    }

    @Override
    public void setAlpha(int alpha) {
        rippleState.delegate.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        rippleState.delegate.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return rippleState.delegate.getOpacity();
    }
}
