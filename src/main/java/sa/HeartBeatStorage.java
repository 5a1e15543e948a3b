package sa;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Heartbeats in SharedPreferences: each user agent is a key holding the set of dates it was used on,
 * and a date belongs to one user agent at most. "last-used-date" is the last date stored and
 * "fire-global" the time the daily usage was last reported.
 */
public final class HeartBeatStorage {
    private static final String GLOBAL = "fire-global";
    private static final String LAST_USED_DATE = "last-used-date";

    public final SharedPreferences sharedPreferences;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public HeartBeatStorage(Context context, String key) {
        sharedPreferences = context.getSharedPreferences("FirebaseHeartBeat" + key, Context.MODE_PRIVATE);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public synchronized String getFormattedDate(long millis) {
        return dateFormat.format(new Date(millis));
    }

    /** True, and the time kept, unless usage was already reported on the same day. */
    public synchronized boolean shouldRecordHeartBeat(long millis) {
        if (sharedPreferences.contains(GLOBAL)
                && getFormattedDate(sharedPreferences.getLong(GLOBAL, -1)).equals(getFormattedDate(millis))) {
            return false;
        }
        sharedPreferences.edit().putLong(GLOBAL, millis).commit();
        return true;
    }

    /** Records one heartbeat a day: a later user agent on the same day takes that day over. */
    public synchronized void storeHeartBeat(String userAgent, long millis) {
        String date = getFormattedDate(millis);
        if (date.equals(sharedPreferences.getString(LAST_USED_DATE, ""))) {
            String holder = userAgentOf(date);
            // No holder means today's heartbeat was handed out already.
            if (holder == null || holder.equals(userAgent)) {
                return;
            }
            cleanUpStoredHeartBeats(date);
        }
        Set<String> dates = new HashSet<>(sharedPreferences.getStringSet(userAgent, Collections.emptySet()));
        dates.add(date);
        sharedPreferences.edit().putStringSet(userAgent, dates).putString(LAST_USED_DATE, date).commit();
    }

    /** Removes the date from the user agent holding it. */
    public synchronized void cleanUpStoredHeartBeats(String date) {
        String userAgent = userAgentOf(date);
        if (userAgent == null) {
            return;
        }
        Set<String> dates = new HashSet<>(sharedPreferences.getStringSet(userAgent, Collections.emptySet()));
        dates.remove(date);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        (dates.isEmpty() ? editor.remove(userAgent) : editor.putStringSet(userAgent, dates)).commit();
    }

    public synchronized ArrayList<HeartBeatRecord> getAllHeartBeats() {
        ArrayList<HeartBeatRecord> records = new ArrayList<>();
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                ArrayList<String> dates = new ArrayList<>((Set<String>) entry.getValue());
                Collections.sort(dates);
                records.add(new HeartBeatResult(entry.getKey(), dates));
            }
        }
        // Handing heartbeats out reports today's usage too.
        sharedPreferences.edit().putLong(GLOBAL, System.currentTimeMillis()).commit();
        return records;
    }

    public synchronized void deleteAllHeartBeats() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                editor.remove(entry.getKey());
            }
        }
        editor.commit();
    }

    private String userAgentOf(String date) {
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set<?>) entry.getValue()).contains(date)) {
                return entry.getKey();
            }
        }
        return null;
    }
}
