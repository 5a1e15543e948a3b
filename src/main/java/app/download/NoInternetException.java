/*
 * IOException whose message is always the fixed no-connection text, whatever the cause.
 */
package app.download;

import java.io.IOException;

public final class NoInternetException extends IOException {
    @Override
    public final String getMessage() {
        String message = "No Internet Connection";
        return message;
    }
}
