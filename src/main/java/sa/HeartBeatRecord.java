package sa;

import java.util.List;

/**
 * One user agent and the dates (yyyy-MM-dd, UTC) it was used on.
 */
public abstract class HeartBeatRecord {
    public abstract String getUserAgent();

    public abstract List<String> getUsedDates();
}
