// Stand-in for AppCompatActivity: a FragmentActivity whose action bar is the framework one.
package androidx.appcompat.app;

import android.app.ActionBar;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private WindowDecorActionBar actionBar;

    /** Null when the theme has no action bar. */
    public final WindowDecorActionBar getSupportActionBar() {
        if (actionBar == null) {
            ActionBar bar = getActionBar();
            if (bar != null) actionBar = new WindowDecorActionBar(bar);
        }
        return actionBar;
    }
}
