// Stand-in for Guava's SettableFuture of a loaded result.
package internal;

import java.util.concurrent.CompletableFuture;

public final class SettableResult extends CompletableFuture<LoadedResult> {
    public boolean set(LoadedResult result) {
        return complete(result);
    }
}
