// Stand-in for AppCompat's WindowDecorActionBar, over the activity's framework ActionBar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public final class WindowDecorActionBar {
    /** The bar's container. */
    public final Container containerView;
    /** The bar's decor toolbar. */
    public final Toolbar decorToolbar;
    /** Set once the home-as-up option was chosen explicitly. */
    public boolean displayHomeAsUpSet;

    WindowDecorActionBar(ActionBar bar) {
        containerView = new Container(bar);
        decorToolbar = new Toolbar(bar);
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

        public int getDisplayOptions() {
            return bar.getDisplayOptions();
        }

        public void setDisplayOptions(int options) {
            bar.setDisplayOptions(options);
        }
    }
}
