// Stand-in for Material's ExpandableTransformationBehavior.
package com.google.android.material.transformation;

import android.animation.AnimatorSet;
import android.view.View;

import ui.transform.ExpandableAnimatorListener;

public abstract class ExpandableTransformationBehavior {
    /** The running expand/collapse animation; null when none runs. */
    public AnimatorSet b;

    protected abstract AnimatorSet onCreateExpandedStateChangeAnimation(View dependency, View child, boolean expanded, boolean isAnimating);

    /** Cancels a running animation and starts the new one; without animation it jumps to the end. */
    protected boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated) {
        boolean animating = b != null;
        if (animating) {
            b.cancel();
        }
        AnimatorSet animation = onCreateExpandedStateChangeAnimation(dependency, child, expanded, animating);
        b = animation;
        animation.addListener(new ExpandableAnimatorListener(this));
        animation.start();
        if (!animated) {
            animation.end();
        }
        return true;
    }
}
