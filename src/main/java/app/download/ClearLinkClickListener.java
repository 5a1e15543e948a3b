/*
 * Click handler for the clear button; it empties the owner's link input field.
 */
package app.download;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class ClearLinkClickListener implements View.OnClickListener {
    public final MainFragment owner;
    public ClearLinkClickListener(MainFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        MainFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EditText editText = this$0.linkInput;
        // A null linkInput means the field was never set. The Kotlin helper then throws
        // UninitializedPropertyAccessException, so the throw null after it is never reached.
        if (editText != null) {
            editText.getText().clear();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("linkInput");
            throw null;
        }
    }
}
