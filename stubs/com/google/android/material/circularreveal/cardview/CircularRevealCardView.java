// Stand-in for Material's CircularRevealCardView.
package com.google.android.material.circularreveal.cardview;

import android.app.ActivityThread;
import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class CircularRevealCardView extends CardView {
    /** A null context falls back to the running application's. */
    public CircularRevealCardView(Context context, AttributeSet attrs) {
        super(context != null ? context : ActivityThread.currentApplication(), attrs);
    }
}
