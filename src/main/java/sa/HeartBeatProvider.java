package sa;

import i8.z_2;

/**
 * Supplies the encoded heartbeats asynchronously as a z_2.
 */
public interface HeartBeatProvider {
    z_2 getHeartBeats();
}
