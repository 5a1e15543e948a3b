// Stand-in for AndroidX ActivityResultLauncher: launches a registered contract through a fragment's host.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

/**
 * Unlike AndroidX, this launcher has no unregister().
 */
public final class ActivityResultLauncher<I> {
    private final Fragment fragment;
    private final ActivityResultContract<I, ?> contract;
    private final ActivityResultCallback<?> callback;

    public <O> ActivityResultLauncher(Fragment fragment, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        this.fragment = fragment;
        this.contract = contract;
        this.callback = callback;
    }

    /** launch(input). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void a(I input) {
        ((androidx.activity.ComponentActivity) fragment.requireActivity()).launchForResult((ActivityResultContract) contract, input, (ActivityResultCallback) callback);
    }
}
