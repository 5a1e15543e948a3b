// Stand-in for Material's RippleUtils (colour conversion for framework ripples).
package ripple;

import android.content.res.ColorStateList;
import android.util.StateSet;

public final class RippleColors {
    private static final int[] PRESSED = {android.R.attr.state_pressed};
    private static final int[] SELECTED = {android.R.attr.state_selected};
    private static final int[] SELECTED_PRESSED = {android.R.attr.state_selected, android.R.attr.state_pressed};

    private RippleColors() {}

    /**
     * Two states, selected and not, each with the list's pressed colour at doubled alpha (the
     * framework ripple draws at half alpha). A null list gives transparent.
     */
    public static ColorStateList toRippleColor(ColorStateList rippleColor) {
        return new ColorStateList(new int[][]{SELECTED, StateSet.NOTHING},
                new int[]{colorFor(rippleColor, SELECTED_PRESSED), colorFor(rippleColor, PRESSED)});
    }

    private static int colorFor(ColorStateList list, int[] state) {
        int color = list == null ? 0 : list.getColorForState(state, list.getDefaultColor());
        return (color & 0x00FFFFFF) | (Math.min(2 * (color >>> 24), 255) << 24);
    }
}
