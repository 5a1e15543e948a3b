/*
 * Listener that sets the behavior's field b to null once an animation ends;
 * AnimatorListenerAdapter's onAnimationEnd also runs after a cancel.
 */
package ui.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandableAnimatorListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public ExpandableAnimatorListener(ExpandableTransformationBehavior expandableTransformationBehavior) {
        this.behavior = expandableTransformationBehavior;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        behavior.b = null;
    }
}
