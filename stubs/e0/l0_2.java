// Stand-in for a library PopupMenu helper (API 29+).
package e0;

import android.widget.PopupMenu;

public final class l0_2 {
    private l0_2() {
    }

    /** Shows the menu items' icons. */
    public static void c(PopupMenu menu) {
        menu.setForceShowIcon(true);
    }
}
