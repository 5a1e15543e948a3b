// Stand-in for AndroidX DialogFragment: a fragment whose content is a framework Dialog shown while it is started.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    private Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    /** Adds this fragment to host and shows its dialog; dismissing the dialog removes the fragment. */
    public void show(FragmentActivity host) {
        host.addFragment(0, this);
    }

    public final Dialog getDialog() {
        return dialog;
    }

    public void dismiss() {
        if (host != null) host.removeFragment(this);
    }

    @Override
    void createView() {
        super.createView();
        Dialog created = onCreateDialog(null);
        dialog = created;
        created.setOwnerActivity(host);
        created.setOnDismissListener(d -> {
            if (dialog == created) dismiss();
        });
    }

    @Override
    void start() {
        super.start();
        dialog.show();
    }

    @Override
    void stop() {
        super.stop();
        dialog.hide();
    }

    @Override
    void destroyView() {
        super.destroyView();
        Dialog shown = dialog;
        dialog = null;
        shown.dismiss();
    }
}
