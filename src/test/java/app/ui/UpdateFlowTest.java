/*
 * Drives MainActivity's in-app update screen and checks which of the update, progress and install
 * layouts shows after each step, along with dialogs and toasts. start sets the static available
 * version before the activity is built. state feeds an install status and then runs the main
 * looper, so posted UI changes land before shown asserts. click presses a button on the newest
 * dialog and checks that the dialog closed. The @After hook resets the static version to 0 so that
 * no later test starts with an update offered.
 */
package app.ui;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;

import android.app.AlertDialog;

import app.databinding.ActivityMainBinding;
import app.install.InstallErrorException;
import app.install.InstallStateData;
import app.util.AppUpdateManager;

import com.lanrimex.video.gif.twitter.save.twittermonkey.Application;
import com.lanrimex.video.gif.twitter.save.twittermonkey.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateFlowTest {
    private MainActivity a;
    private AppUpdateManager m;
    private ActivityMainBinding b;

    @After
    public void reset() {
        AppUpdateManager.setUpdateAvailable(0);
    }

    private void start(int version) {
        AppUpdateManager.setUpdateAvailable(version);
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        m = a.appUpdateManager;
        b = a.binding;
    }

    private void state(int status, long done) {
        // Total bytes are fixed at 100, so done is also the percent: done 40 gives "40%" and a bar
        // at 40.
        m.setInstallState(new InstallStateData(status, done, 100, 0, a.getPackageName()));
        ShadowLooper.idleMainLooper();
    }

    private void shown(int update, int progress, int install) {
        assertEquals(update, b.updateLayout.getVisibility());
        assertEquals(progress, b.progressLayout.getVisibility());
        assertEquals(install, b.installLayout.getVisibility());
    }

    private void click(int button) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        d.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(d.isShowing());
    }

    @Test
    public void updateFlow() {
        start(0);
        shown(GONE, GONE, GONE);
        start(7);
        shown(VISIBLE, GONE, GONE);
        ((Application) a.getApplication()).updateType = 0;
        b.updateButton.performClick();
        // The type set on the application just above is the one the manager records when the
        // button is tapped.
        assertEquals(0, m.startedUpdateType);
        state(2, 40);
        shown(GONE, VISIBLE, GONE);
        assertEquals("40%", b.progressText.getText().toString());
        assertEquals(40, b.progressBar.getProgress());
        // Status 11 with all bytes done hides every layout and opens a dialog; its positive button
        // installs and toasts.
        state(11, 100);
        shown(GONE, GONE, GONE);
        click(BUTTON_POSITIVE);
        assertEquals("Update Installed", ShadowToast.getTextOfLatestToast());
        // The same status reopens the dialog; dismissing it with the negative button leaves the
        // install layout up for a later tap.
        state(11, 100);
        click(BUTTON_NEGATIVE);
        shown(GONE, GONE, VISIBLE);
        // Clearing toasts here means the check below can only pass on a toast from the install
        // button itself.
        ShadowToast.reset();
        b.installButton.performClick();
        shown(GONE, GONE, GONE);
        assertEquals("Update Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stateBranches() {
        start(7);
        b.updateButton.performClick();
        // Status 1 with nothing downloaded already shows the progress layout at 0%.
        state(1, 0);
        shown(GONE, VISIBLE, GONE);
        assertEquals("0%", b.progressText.getText().toString());
        state(3, 100);
        shown(GONE, GONE, GONE);
        state(0, 0);
        assertEquals("unknown", ShadowToast.getTextOfLatestToast());
        // Statuses 5 and 6, each reached from a download in progress, bring back the update
        // layout, and a new tap starts an update of type 1. startedUpdateType is set to -1 first,
        // so the assert cannot pass on the earlier tap's value.
        for (int status : new int[] {5, 6}) {
            state(2, 50);
            state(status, 50);
            shown(VISIBLE, GONE, GONE);
            m.startedUpdateType = -1;
            b.updateButton.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(GONE, b.updateLayout.getVisibility());
            assertEquals(1, m.startedUpdateType);
        }
    }

    @Test
    public void installErrorMessage() {
        assertEquals("-6: Install Error(-6): The download/install is not allowed, due to the current device state"
                + " (e.g. low battery, low disk space, ...). (https://developer.android.com/reference/com/google/android/"
                + "play/core/install/model/InstallErrorCode#ERROR_INSTALL_NOT_ALLOWED)", new InstallErrorException(-6).getMessage());
        // A code with no known description still gets the "code: Install Error(code): " prefix
        // with nothing after it, and 0 is rejected outright.
        assertEquals("42: Install Error(42): ", new InstallErrorException(42).getMessage());
        assertThrows(IllegalArgumentException.class, () -> new InstallErrorException(0));
    }
}
