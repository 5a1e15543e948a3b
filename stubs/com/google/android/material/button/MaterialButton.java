// Stand-in for Material's MaterialButton.
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Installs a background built by the button's background helper. */
    public void setInternalBackground(Drawable background) {
        super.setBackgroundDrawable(background);
    }
}
