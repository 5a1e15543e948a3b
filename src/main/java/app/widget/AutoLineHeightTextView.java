/*
 * Text view that takes its line height from its text appearance when its own attributes set none,
 * as long as the theme's textAppearanceLineHeightEnabled is true or unset. The constructor looks
 * for a size at indices 1 and 2 of the MaterialTextView attributes. Only if both give none does it
 * read the text-appearance resource at index 0 and apply that appearance's line height.
 * setTextAppearance repeats the appearance step on every later call.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.lanrimex.video.gif.twitter.save.twittermonkey.R;

public final class AutoLineHeightTextView extends AppCompatTextView {
    public AutoLineHeightTextView(Context context, AttributeSet attributeSet) {
        // The context is wrapped with the Material theme overlay before super, so getContext()
        // below returns the themed context.
        super(MaterialThemeOverlay.wrap(context, attributeSet, android.R.attr.textViewStyle, 0), attributeSet, android.R.attr.textViewStyle);
        Context themedContext = getContext();
        if (MaterialAttributes.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = themedContext.getTheme();
            int[] attrs = com.lanrimex.video.gif.twitter.save.twittermonkey.R.styleable.MaterialTextView;
            TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, attrs, android.R.attr.textViewStyle, 0);
            boolean noLineHeight = getFirstDimensionPixelSize(themedContext, obtainStyledAttributes, 1, 2) != -1 ? false : true;
            obtainStyledAttributes.recycle();
            // Only fall back to the text appearance when the view sets no line height itself
            if (noLineHeight) {
                // A second read of the same attributes supplies the text-appearance id; -1 means
                // the view names none.
                TypedArray obtainStyledAttributes2 = theme.obtainStyledAttributes(attributeSet, attrs, android.R.attr.textViewStyle, 0);
                int resourceId = obtainStyledAttributes2.getResourceId(0, -1);
                obtainStyledAttributes2.recycle();
                if (resourceId != -1) {
                    applyLineHeightFromTextAppearance(resourceId, theme);
                }
            }
        }
    }

    // Returns the first non-negative size among the given indices, resolving theme attribute references
    public static int getFirstDimensionPixelSize(Context context, TypedArray typedArray, int... attrIndices) {
        // Stays -1 when no index yields a size, including when no indices are passed.
        int size = -1;
        // The loop stops at the first size of 0 or more, so 0 counts as set: if index 1 gives -1
        // and index 2 gives 24, the result is 24.
        for (int index = 0; index < attrIndices.length && size < 0; index++) {
            int attrIndex = attrIndices[index];
            TypedValue typedValue = new TypedValue();
            // Type 2 is TypedValue.TYPE_ATTRIBUTE, a theme reference whose data is the attribute
            // id to resolve.
            if (!typedArray.getValue(attrIndex, typedValue) || typedValue.type != 2) {
                size = typedArray.getDimensionPixelSize(attrIndex, -1);
            } else {
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                size = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            }
        }
        return size;
    }

    public final void applyLineHeightFromTextAppearance(int textAppearanceResId, Resources.Theme theme) {
        int[] attrs = com.lanrimex.video.gif.twitter.save.twittermonkey.R.styleable.MaterialTextAppearance;
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(textAppearanceResId, attrs);
        int firstDimensionPixelSize = getFirstDimensionPixelSize(getContext(), obtainStyledAttributes, 1, 2);
        obtainStyledAttributes.recycle();
        // A negative result leaves the current line height unchanged.
        if (firstDimensionPixelSize >= 0) {
            setLineHeight(firstDimensionPixelSize);
        }
    }

    @Override
    public final void setTextAppearance(Context context, int textAppearanceResId) {
        // super runs first, so the appearance's other attributes are applied before the line
        // height is set from it.
        super.setTextAppearance(context, textAppearanceResId);
        // The flag is resolved from the passed context, not from the view's own.
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeightFromTextAppearance(textAppearanceResId, context.getTheme());
        }
    }
}
