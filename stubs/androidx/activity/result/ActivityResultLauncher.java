// Stand-in for AndroidX ActivityResultLauncher: launches a registered contract through a fragment's host.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.n_2;

public final class ActivityResultLauncher<I> {
    private final n_2 fragment;
    private final ActivityResultContract<I, ?> contract;
    private final ActivityResultCallback<?> callback;

    public <O> ActivityResultLauncher(n_2 fragment, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        this.fragment = fragment;
        this.contract = contract;
        this.callback = callback;
    }

    /** launch(input). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void a(I input) {
        ((androidx.activity.ComponentActivity) fragment.V()).launchForResult((ActivityResultContract) contract, input, (ActivityResultCallback) callback);
    }
}
