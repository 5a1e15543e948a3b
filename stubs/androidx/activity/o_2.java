// Stand-in for AndroidX OnBackPressedCallback.
package androidx.activity;

public abstract class o_2 {
    private boolean enabled;

    public o_2(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** handleOnBackPressed. */
    public abstract void a();
}
