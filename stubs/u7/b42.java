// Stand-in for protobuf's InvalidProtocolBufferException.
package u7;

import java.io.IOException;

public class b42 extends IOException {
    public b42(String message) {
        super(message);
    }
}
