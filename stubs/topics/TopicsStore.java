// Stand-in for Firebase Messaging's queue of topic operations ("S!topic" subscribe, "U!topic" unsubscribe).
package topics;

import java.util.ArrayDeque;

public class TopicsStore {
    public final ArrayDeque<String> operations = new ArrayDeque<>();

    public synchronized String peekOperation() {
        return operations.peek();
    }
}
