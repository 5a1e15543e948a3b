package sa;

/**
 * Answers whether the app's daily usage is to be reported now: 3 the first time on a day, else 1.
 */
public interface HeartBeatInfo {
    int checkAndRecordUsage();
}
