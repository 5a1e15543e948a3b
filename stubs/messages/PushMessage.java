// Stand-in for Firebase Messaging's RemoteMessage: the message's extras.
package messages;

import android.os.Bundle;

public class PushMessage {
    public final Bundle extras;

    public PushMessage(Bundle extras) {
        this.extras = extras;
    }
}
