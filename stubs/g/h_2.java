// Stand-in for AppCompatActivity: a FragmentActivity whose action bar is the framework one.
package g;

import android.app.ActionBar;

import androidx.fragment.app.FragmentActivity;

public class h_2 extends FragmentActivity {
    private a0_2 actionBar;

    /** getSupportActionBar: null when the theme has no action bar. */
    public final a0_2 u() {
        if (actionBar == null) {
            ActionBar bar = getActionBar();
            if (bar != null) actionBar = new a0_2(bar);
        }
        return actionBar;
    }
}
