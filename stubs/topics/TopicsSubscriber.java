// Stand-in for Firebase Messaging's topic subscriber: a sync applies the queued operations locally (no network).
package topics;

import java.util.HashSet;
import java.util.Set;

public class TopicsSubscriber {
    public final TopicsStore store = new TopicsStore();
    public final Set<String> topics = new HashSet<>();
    public boolean syncScheduled;

    public synchronized void syncWithDelay(long delaySeconds) {
        syncScheduled = true;
        synchronized (store) {
            for (String op; (op = store.operations.poll()) != null; ) {
                String topic = op.substring(2);
                if (op.startsWith("S!")) topics.add(topic);
                else topics.remove(topic);
            }
        }
        syncScheduled = false;
    }
}
