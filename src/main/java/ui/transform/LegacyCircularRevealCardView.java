/*
 * Deprecated card view subclass whose only constructor passes a null context and null attributes
 * to its parent.
 */
package ui.transform;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

@Deprecated
public final class LegacyCircularRevealCardView extends CircularRevealCardView {
    protected LegacyCircularRevealCardView() {
        super(null, null);
    }
}
