// Stand-in for the ads SDK's ad response: results by ad network name.
package internal;

import java.util.HashMap;
import java.util.Map;

public final class AdResponse {
    public final Map<String, LoadedResult> results = new HashMap<>();
}
