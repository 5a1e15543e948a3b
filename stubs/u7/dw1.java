// Stand-in for Tink's KeyParser: j parses a serialization into a key.
package u7;

import java.security.GeneralSecurityException;

public interface dw1 {
    gb1 j(lx1 serialization) throws GeneralSecurityException;
}
