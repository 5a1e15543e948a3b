// Stand-in for Firebase transport's uploader: its event store counts dropped events per log source and reason.
package transport;

import java.util.HashMap;
import java.util.Map;

import metrics.Payloads;

public final class EventDispatcher {
    public final EventStore eventStore = new EventStore();

    public static final class EventStore {
        public final Map<String, Integer> droppedEvents = new HashMap<>();

        public void recordDroppedEvents(int count, Payloads.PayloadCodes reason, String logSource) {
            droppedEvents.merge(logSource + "/" + reason, count, Integer::sum);
        }
    }
}
