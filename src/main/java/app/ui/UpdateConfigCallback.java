/*
 * Handles the end of a Remote Config task whose result is a Boolean, copying two config strings
 * into SharedPreferences and onto the application object. Nothing is written when the task failed
 * or returned false. update_type is stored as 0 only for the exact string "0" and as 1 otherwise.
 * ad_type keeps "ADMOB" only for that exact string; otherwise the key is cleared and the
 * application's adType becomes 0 instead of 1.
 */
package app.ui;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanrimex.video.gif.twitter.save.twittermonkey.Application;
import com.lanrimex.video.gif.twitter.save.twittermonkey.BaseApplication;

public final class UpdateConfigCallback implements OnCompleteListener {
    @Override
    public final void onComplete(Task it) {
        FirebaseRemoteConfig config = this.remoteConfig;
        SharedPreferences.Editor editor = this.prefsEditor;
        BaseApplication app = this.application;
        SharedPreferences.Editor editor2 = this.adPrefsEditor;
        if (it.isSuccessful()) {
            Boolean fetched = (Boolean) it.getResult();
            int adType = 1;
            if (fetched.booleanValue()) {
                String updateTypeValue = config.getString("update_type");
                int updateType = 1;
                int hashCode = updateTypeValue.hashCode();
                // The hash tests only prefilter and the equals calls decide; the result for "1" is
                // unused, so "1", "" and any other string all leave 1.
                if (hashCode != 48) {
                    if (hashCode == 49) {
                        updateTypeValue.equals("1");
                    }
                } else if (updateTypeValue.equals("0")) {
                    updateType = 0;
                }
                // commit writes synchronously, before the application field is updated.
                editor.putInt("update_type", updateType);
                editor.commit();
                app.updateType = updateType;
                String adTypeValue = config.getString("ad_type");
                if (adTypeValue.hashCode() == 62131165 && adTypeValue.equals("ADMOB")) {
                    editor2.putString("ad_type", "ADMOB");
                } else {
                    // Putting null removes the key, so a later read finds no ad type.
                    editor2.putString("ad_type", null);
                    adType = 0;
                }
                editor2.commit();
                app.adType = adType;
            }
        }
    }

    public final FirebaseRemoteConfig remoteConfig;
    public final SharedPreferences.Editor prefsEditor;
    public final Application application;
    public final SharedPreferences.Editor adPrefsEditor;

    public UpdateConfigCallback(FirebaseRemoteConfig remoteConfig, SharedPreferences.Editor prefsEditor, Application application, SharedPreferences.Editor adPrefsEditor) {
        this.remoteConfig = remoteConfig;
        this.prefsEditor = prefsEditor;
        this.application = application;
        this.adPrefsEditor = adPrefsEditor;
    }
}
