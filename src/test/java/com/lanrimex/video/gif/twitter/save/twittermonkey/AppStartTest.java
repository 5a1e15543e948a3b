/*
 * Starts a MediaService on the sample folder and passes its URL to the app through the
 * mediaservice.url system property. It then builds MainActivity, requires the four home link
 * controls to be visible and on screen, and prints the visible view tree under the home frame. The
 * finally block clears the property and stops the service even when an assert fails, so no later
 * test in the same JVM inherits them.
 */
package com.lanrimex.video.gif.twitter.save.twittermonkey;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import mediaservice.MediaService;

/** Starts the app as the launcher does, on the sample media service, and prints the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void homeScreenShowsLinkControls() throws Exception {
        MediaService service = new MediaService(new File("stubs/mediaservice/sample"), 0);
        System.setProperty("mediaservice.url", service.url());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int id : new int[] {R.id.home_link_input, R.id.home_paste, R.id.home_clear, R.id.home_download_btn}) {
                assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
                // isShown also requires every ancestor to be visible, which getVisibility alone
                // does not check.
                assertEquals(true, activity.findViewById(id).isShown());
            }
            System.out.println("Media service: " + service.url());
            print(activity.findViewById(R.id.main_home_frame), "");
        } finally {
            System.clearProperty("mediaservice.url");
            service.stop();
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped along with its whole subtree; each level down
        // indents two more spaces.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String hint = view instanceof TextView && ((TextView) view).getHint() != null ? " hint=\"" + ((TextView) view).getHint() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + hint);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
