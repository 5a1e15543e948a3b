// Stand-in for AndroidX ComponentActivity: an Activity with a Back dispatcher and activity-result launching.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.HashMap;
import java.util.Map;

public class ComponentActivity extends Activity implements LifecycleOwner {
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher();
    /**
     * Pending requests are not saved with instance state, unlike AndroidX, so a result arriving
     * after the activity is recreated finds no entry and goes to super.
     */
    private final Map<Integer, Object[]> pending = new HashMap<>();
    private int nextRequestCode = 0x10000;
    private boolean alive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alive = true;
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    public boolean isAlive() {
        return alive;
    }

    @Override
    protected void onDestroy() {
        alive = false;
        LifecycleOwnerKt.cancel(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!onBackPressedDispatcher.dispatch()) super.onBackPressed();
    }

    /**
     * Launches the contract for input; the callback gets the parsed result from onActivityResult
     * or onRequestPermissionsResult, or at once when the contract knows it already.
     */
    public <I, O> void launchForResult(ActivityResultContract<I, O> contract, I input, ActivityResultCallback<O> callback) {
        // A result the contract already knows reaches the callback at once, before this returns,
        // whereas AndroidX posts it to the main thread.
        O known = contract.getSynchronousResult(this, input);
        if (known != null) {
            callback.onActivityResult(known);
            return;
        }
        // Request codes count up from 0x10000 here, whereas AndroidX picks them at random from
        // 0x10000 upward.
        int code = nextRequestCode++;
        pending.put(code, new Object[]{contract, callback});
        Intent intent = contract.createIntent(this, input);
        try {
            if (ActivityResultContract.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                requestPermissions(intent.getStringArrayExtra(ActivityResultContract.EXTRA_PERMISSIONS), code);
            } else {
                startActivityForResult(intent, code);
            }
        } catch (RuntimeException e) {
            pending.remove(code);
            throw e;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private boolean deliver(int requestCode, int resultCode, Intent data) {
        Object[] entry = pending.remove(requestCode);
        if (entry == null) return false;
        ((ActivityResultCallback) entry[1]).onActivityResult(((ActivityResultContract) entry[0]).parseResult(resultCode, data));
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!deliver(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent()
                .putExtra(ActivityResultContract.EXTRA_PERMISSIONS, permissions)
                .putExtra(ActivityResultContract.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        if (!deliver(requestCode, RESULT_OK, data)) super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
