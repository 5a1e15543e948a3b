// Stand-in for AppCompat's WindowDecorActionBar, over the activity's framework ActionBar.
package g;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public final class a0_2 {
    /** The bar's container. */
    public final Container d;
    /** The bar's decor toolbar. */
    public final Toolbar e;
    /** Set once the home-as-up option was chosen explicitly. */
    public boolean h;

    a0_2(ActionBar bar) {
        d = new Container(bar);
        e = new Toolbar(bar);
    }

    public static final class Container {
        private final ActionBar bar;

        Container(ActionBar bar) {
            this.bar = bar;
        }

        public void setPrimaryBackground(Drawable background) {
            bar.setBackgroundDrawable(background);
        }
    }

    public static final class Toolbar {
        private final ActionBar bar;

        Toolbar(ActionBar bar) {
            this.bar = bar;
        }

        /** getDisplayOptions. */
        public int q() {
            return bar.getDisplayOptions();
        }

        /** setDisplayOptions. */
        public void k(int options) {
            bar.setDisplayOptions(options);
        }
    }
}
