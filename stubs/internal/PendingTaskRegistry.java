// Stand-in for a registry of pending task completion sources, guarded by lock.
package internal;

import java.util.ArrayList;
import java.util.List;

public final class PendingTaskRegistry {
    public final Object lock = new Object();
    public final List<tasks.TaskCompletionSource> pendingSources = new ArrayList<>();
}
