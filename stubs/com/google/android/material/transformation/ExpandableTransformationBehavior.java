// Stand-in for Material's ExpandableTransformationBehavior.
package com.google.android.material.transformation;

import android.animation.AnimatorSet;

public class ExpandableTransformationBehavior {
    /** The running expand/collapse animation; its end listener sets it back to null. */
    public AnimatorSet b;
}
