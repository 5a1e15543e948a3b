/*
 * Builds and updates the layered background of a MaterialButton from the shape, tint, stroke,
 * ripple and inset settings held in its public fields. updateInternalBackground creates a surface
 * shape, a tinted background shape and a ripple mask, wraps the shapes in an InsetDrawable inside
 * a RippleDrawable, and installs the result on the button. Later updates find those layers through
 * getMaterialShapeDrawable and getMaskDrawable and change them in place. Fields read only while
 * the layers are built, such as the insets, tint and ripple color, take effect only at the next
 * rebuild.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import color.ThemeColors;

import com.google.android.material.button.MaterialButton;
import com.lanrimex.video.gif.twitter.save.twittermonkey.R;

import compat.drawable.DrawableTints;

import java.util.WeakHashMap;

import ripple.CompatRippleDrawable;
import ripple.RippleColors;

import shape.ShapeAppearance;
import shape.ShapeAppearanceDrawable;
import shape.ShapeAppearanceHolder;

import viewcompat.ViewAnimatorHandle;
import viewcompat.ViewSupport;

final public class MaterialButtonBackgroundHelper {
    /**
     * True on API 22 and below; on those versions setShapeAppearanceModel rebuilds the whole
     * background instead of updating the existing layers.
     */
    public static final boolean isPreLollipop;
    public final MaterialButton button;
    public ShapeAppearance shapeAppearanceModel;
    /**
     * Read only by wrapDrawableWithInset while the background is built.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;
    public int strokeWidth;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTintList;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public int elevation;
    public boolean hasCheckedState;
    /**
     * When true, the surface layer's stroke uses the theme's colorSurface; otherwise it uses color
     * value 0.
     */
    public boolean useSurfaceColor = false;
    /**
     * While true, setVerticalInsets and the API 22 and below path of setShapeAppearanceModel skip
     * rebuilding the generated background.
     */
    public boolean isBackgroundSet = false;
    public boolean isTintEnabled = false;
    public boolean isBackgroundVisible = true;
    /**
     * The top-level layer container from the last build, which is the RippleDrawable here; it is
     * null before the first build, and every lookup method then returns null.
     */
    public LayerDrawable buttonLayers;
    public Drawable rippleMask;
    /**
     * Fixed to true in the static block, which selects the RippleDrawable layout in
     * updateInternalBackground and the inset unwrapping in getMaterialShapeDrawable.
     */
    public static final boolean isRippleSupported;

    static {
        isPreLollipop = Build.VERSION.SDK_INT <= 22;
        isRippleSupported = true;
    }

    public final void setVerticalInsets(int newInsetTop, int newInsetBottom) {
        // Touches the view support class before its padding helpers are used.
        WeakHashMap<View, ViewAnimatorHandle> viewAnimators = ViewSupport.viewAnimators;
        // Padding is captured before the rebuild because installing a new background can replace
        // the view's padding. It is restored afterwards, shifted by the inset change.
        int rn = ViewSupport.PaddingAccess.getPaddingStart(button);
        int thisTop = button.getPaddingTop();
        int rnu = ViewSupport.PaddingAccess.getPaddingEnd(button);
        int thisBottom = button.getPaddingBottom();
        int fi = insetTop;
        int en = insetBottom;
        insetBottom = newInsetBottom;
        insetTop = newInsetTop;
        if (!isBackgroundSet) {
            updateInternalBackground();
        }
        // Example: top padding 10, old insetTop 6 and new insetTop 4 give a top padding of 10 + (4
        // - 6) = 8. Start and end padding are restored unchanged.
        ViewSupport.PaddingAccess.setPaddingRelative(button, rn, thisTop + (newInsetTop - fi), rnu, thisBottom + (newInsetBottom - en));
    }

    /**
     * With more than two layers the mask is at index 2, and with exactly two it is at index 1. The
     * RippleDrawable built here holds the inset content plus the mask, so the mask is found at
     * index 1.
     */
    public final ShapeAppearanceHolder getMaskDrawable() {
        ShapeAppearanceHolder maskDrawable;
        if (buttonLayers != null && buttonLayers.getNumberOfLayers() > 1) {
            maskDrawable = (ShapeAppearanceHolder) ((buttonLayers.getNumberOfLayers() > 2) ? buttonLayers.getDrawable(2) : buttonLayers.getDrawable(1));
        } else {
            maskDrawable = null;
        }
        return maskDrawable;
    }

    /**
     * Inside the inner stack, index 0 is the surface layer and index 1 is the tinted background
     * layer; true selects the surface.
     */
    public final ShapeAppearanceDrawable getMaterialShapeDrawable(boolean forSurface) {
        LayerDrawable layerDrawable;
        if (buttonLayers != null && buttonLayers.getNumberOfLayers() > 0) {
            layerDrawable = buttonLayers;
        } else {
            layerDrawable = null;
        }
        if (layerDrawable != null) {
            if (isRippleSupported) {
                // The ripple's first layer is the inset that wraps the shape layers.
                layerDrawable = (LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable();
            }
            return (ShapeAppearanceDrawable) layerDrawable.getDrawable(forSurface ? 0 : 1);
        } else {
            return null;
        }
    }

    public MaterialButtonBackgroundHelper(MaterialButton materialButton, ShapeAppearance shapeAppearance) {
        button = materialButton;
        shapeAppearanceModel = shapeAppearance;
    }

    public final void setShapeAppearanceModel(ShapeAppearance shapeAppearance) {
        shapeAppearanceModel = shapeAppearance;
        // On API 22 and below the new shape is applied by a full rebuild with the padding
        // preserved; on later versions the three existing layers get the new model in place.
        if (isPreLollipop && !isBackgroundSet) {
            WeakHashMap<View, ViewAnimatorHandle> viewAnimators = ViewSupport.viewAnimators;
            int rn = ViewSupport.PaddingAccess.getPaddingStart(button);
            int thisTop = button.getPaddingTop();
            int rnu = ViewSupport.PaddingAccess.getPaddingEnd(button);
            int thisBottom = button.getPaddingBottom();
            updateInternalBackground();
            ViewSupport.PaddingAccess.setPaddingRelative(button, rn, thisTop, rnu, thisBottom);
        } else {
            // Each layer is looked up again rather than cached; before the first build every
            // lookup returns null, so this branch then does nothing.
            if (getMaterialShapeDrawable(false) != null) {
                getMaterialShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
            }
            if (getMaterialShapeDrawable(true) != null) {
                getMaterialShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
            }
            if (getMaskDrawable() != null) {
                getMaskDrawable().setShapeAppearanceModel(shapeAppearance);
            }
        }
    }

    public final void updateInternalBackground() {
        MaterialButton button = this.button;
        // The background layer takes the tint list, the tint mode when one is set, and the current
        // stroke width and stroke color.
        ShapeAppearanceDrawable backgroundDrawable = new ShapeAppearanceDrawable(shapeAppearanceModel);
        backgroundDrawable.attachContext(this.button.getContext());
        DrawableTints.setTintList(backgroundDrawable, backgroundTintList);
        PorterDuff.Mode tintMode = backgroundTintMode;
        if (tintMode != null) {
            DrawableTints.setTintMode(backgroundDrawable, tintMode);
        }
        float backgroundStrokeWidth = strokeWidth;
        ColorStateList backgroundStrokeColor = strokeColor;
        backgroundDrawable.drawableState.strokeWidth = backgroundStrokeWidth;
        backgroundDrawable.invalidateSelf();
        ShapeAppearanceDrawable.DrawableState backgroundState = backgroundDrawable.drawableState;
        // onStateChange runs only when the stroke color reference differs, so that the drawable
        // re-resolves its colors for the current state.
        if (backgroundState.strokeColor != backgroundStrokeColor) {
            backgroundState.strokeColor = backgroundStrokeColor;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }
        // The surface layer sits beneath the background with tint 0 and carries the same stroke
        // width; updateStroke later recomputes it in the same way.
        ShapeAppearanceDrawable surfaceDrawable = new ShapeAppearanceDrawable(shapeAppearanceModel);
        surfaceDrawable.setTint(0);
        float surfaceStrokeWidth = strokeWidth;
        int surfaceColor = useSurfaceColor ? ThemeColors.resolveColor(this.button, R.attr.colorSurface) : 0;
        surfaceDrawable.drawableState.strokeWidth = surfaceStrokeWidth;
        surfaceDrawable.invalidateSelf();
        ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
        ShapeAppearanceDrawable.DrawableState surfaceState = surfaceDrawable.drawableState;
        if (surfaceState.strokeColor != surfaceStrokeColor) {
            surfaceState.strokeColor = surfaceStrokeColor;
            surfaceDrawable.onStateChange(surfaceDrawable.getState());
        }
        Drawable background;
        if (isRippleSupported) {
            ShapeAppearanceDrawable maskDrawable = new ShapeAppearanceDrawable(shapeAppearanceModel);
            rippleMask = maskDrawable;
            // Tint -1 sets every color bit, giving an opaque mask that limits the ripple to the
            // button's shape.
            DrawableTints.setTint(maskDrawable, -1);
            // Layer order is surface under background, both wrapped by the inset, with the ripple
            // drawn over them and clipped by the mask.
            RippleDrawable rippleDrawable = new RippleDrawable(RippleColors.toRippleColor(rippleColor), wrapDrawableWithInset(new LayerDrawable(new Drawable[]{surfaceDrawable, backgroundDrawable})), rippleMask);
            background = rippleDrawable;
            buttonLayers = rippleDrawable;
        } else {
            ShapeAppearanceDrawable shapeDrawable = new ShapeAppearanceDrawable(shapeAppearanceModel);
            CompatRippleDrawable.RippleState rippleState = new CompatRippleDrawable.RippleState(shapeDrawable);
            rippleMask = new CompatRippleDrawable(rippleState);
            DrawableTints.setTintList(rippleMask, RippleColors.toRippleColor(rippleColor));
            buttonLayers = new LayerDrawable(new Drawable[]{surfaceDrawable, backgroundDrawable, rippleMask});
            background = wrapDrawableWithInset(buttonLayers);
        }
        button.setInternalBackground(background);
        // Elevation and the button's current drawable state are copied onto the background layer
        // after installation, using the same lookup as later updates.
        ShapeAppearanceDrawable materialDrawable = getMaterialShapeDrawable(false);
        if (materialDrawable != null) {
            materialDrawable.setElevation(elevation);
            materialDrawable.setState(this.button.getDrawableState());
        }
    }

    /**
     * Updates stroke width and color on the existing layers without a rebuild; it does nothing
     * before the first build, and the surface layer is only updated when the background layer is
     * found.
     */
    public final void updateStroke() {
        ShapeAppearanceDrawable materialDrawable = getMaterialShapeDrawable(false);
        ShapeAppearanceDrawable surfaceDrawable = getMaterialShapeDrawable(true);
        if (materialDrawable != null) {
            float materialStrokeWidth = strokeWidth;
            ColorStateList materialStrokeColor = strokeColor;
            materialDrawable.drawableState.strokeWidth = materialStrokeWidth;
            materialDrawable.invalidateSelf();
            ShapeAppearanceDrawable.DrawableState materialState = materialDrawable.drawableState;
            if (materialState.strokeColor != materialStrokeColor) {
                materialState.strokeColor = materialStrokeColor;
                materialDrawable.onStateChange(materialDrawable.getState());
            }
            if (surfaceDrawable != null) {
                float surfaceStrokeWidth = strokeWidth;
                int surfaceColor = useSurfaceColor ? ThemeColors.resolveColor(button, R.attr.colorSurface) : 0;
                surfaceDrawable.drawableState.strokeWidth = surfaceStrokeWidth;
                surfaceDrawable.invalidateSelf();
                ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
                ShapeAppearanceDrawable.DrawableState surfaceState = surfaceDrawable.drawableState;
                if (surfaceState.strokeColor != surfaceStrokeColor) {
                    surfaceState.strokeColor = surfaceStrokeColor;
                    surfaceDrawable.onStateChange(surfaceDrawable.getState());
                }
            }
        }
    }

    /**
     * Uses the four inset fields as they are when the background is built.
     */
    private InsetDrawable wrapDrawableWithInset(Drawable drawable) {
        return new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }
}
