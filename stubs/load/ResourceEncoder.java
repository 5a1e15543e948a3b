// Stand-in for Glide's ResourceEncoder: writes a resource to a file.
package load;

import java.io.File;

public interface ResourceEncoder {
    boolean encode(Object data, File file, Options options);

    EncodeStrategy lookupCache(Options options);
}
