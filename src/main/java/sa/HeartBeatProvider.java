package sa;

import com.google.android.gms.tasks.Task;

/**
 * Supplies the encoded heartbeats asynchronously as a Task.
 */
public interface HeartBeatProvider {
    Task getHeartBeats();
}
