// Stand-in for Material's MaterialThemeOverlay.
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

public final class MaterialThemeOverlay {
    private MaterialThemeOverlay() {}

    /**
     * Wraps the context in the style named by the app's materialThemeOverlay attribute (from the view's
     * attributes, its default style or the theme), then re-applies the view's android:theme so it wins.
     * Returns the context itself when no overlay is set or it already carries that overlay.
     */
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int attr = context.getResources().getIdentifier("materialThemeOverlay", "attr", context.getPackageName());
        int overlay = attr == 0 ? 0 : resourceId(context, attrs, attr, defStyleAttr, defStyleRes);
        if (overlay == 0 || (context instanceof Overlay && ((Overlay) context).overlay == overlay)) {
            return context;
        }
        Overlay wrapped = new Overlay(context, overlay);
        int androidTheme = resourceId(context, attrs, android.R.attr.theme, 0, 0);
        if (androidTheme != 0) {
            wrapped.getTheme().applyStyle(androidTheme, true);
        }
        return wrapped;
    }

    private static int resourceId(Context context, AttributeSet attrs, int attr, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr}, defStyleAttr, defStyleRes);
        int id = a.getResourceId(0, 0);
        a.recycle();
        return id;
    }

    private static final class Overlay extends ContextThemeWrapper {
        final int overlay;

        Overlay(Context base, int overlay) {
            super(base, overlay);
            this.overlay = overlay;
        }
    }
}
