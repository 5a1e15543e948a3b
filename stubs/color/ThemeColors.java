// Stand-in for Material's MaterialColors.
package color;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public final class ThemeColors {
    private ThemeColors() {}

    /** The colour the view's theme gives the attribute; throws when the theme does not set it. */
    public static int resolveColor(View view, int attr) {
        Context context = view.getContext();
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(view.getClass().getCanonicalName() + " requires a value for attribute "
                    + context.getResources().getResourceName(attr) + " in the theme");
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
