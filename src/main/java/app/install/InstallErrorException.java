/*
 * ApiException for a non-zero Play in-app update install error. Its status message names the code
 * and, when both lookup tables know the code, its description and a reference link.
 */
package app.install;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.play.core.install.model.InstallErrorTables;

import java.util.HashMap;
import java.util.Locale;

public final class InstallErrorException extends ApiException {
    public InstallErrorException(int errorCode) {
        // The superclass call must come first, so the message is built and the status created even
        // for 0 before the check throws.
        super(new Status(errorCode, buildMessage(errorCode)));
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }
    private static String buildMessage(int errorCode) {
        Locale locale = Locale.getDefault();
        Object[] args = new Object[2];
        args[0] = Integer.valueOf(errorCode);
        Integer key = errorCode;
        HashMap<Integer, String> names = InstallErrorTables.DESCRIPTIONS;
        String format = "";
        // Only a code found in both DESCRIPTIONS and CONSTANT_NAMES gets text; otherwise format
        // stays empty. For example, a code absent from either table, say 7, yields "Install
        // Error(7): ".
        if(names.containsKey(key)){
            HashMap<Integer, String> anchors = InstallErrorTables.CONSTANT_NAMES;
            if(anchors.containsKey(key)){
                format = names.get(key) + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#" + anchors.get(key) + ")";
            }
        }
        args[1] = format;
        return String.format(locale, "Install Error(%d): %s", args);
    }
}
