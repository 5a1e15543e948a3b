package app.download;

import android.view.View;
import android.widget.EditText;

import jc.h_2;

public final class ClearLinkClickListener implements View.OnClickListener {
    public final MainFragment owner;
    public ClearLinkClickListener(MainFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        MainFragment this$0 = this.owner;
        h_2.f(this$0, "this$0");
        // A null linkInput never returns normally. The branch ends by throwing, so the click is
        // not silently ignored.
        EditText editText = this$0.linkInput;
        if (editText != null) {
            editText.getText().clear();
        } else {
            h_2.j("linkInput");
            throw null;
        }
    }
}
