/*
 * Value object pairing one user-agent string with the list of dates it was used on. Equality and
 * hashing cover both fields, and equality accepts any HeartBeatRecord by comparing through its
 * getters.
 */
package sa;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult extends HeartBeatRecord {

    public final String userAgent;

    public final List<String> usedDates;

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }

    /**
     * A null user agent is rejected with a NullPointerException, while the date list is stored as
     * passed.
     */
    public HeartBeatResult(String str, ArrayList arrayList) {
        if (str != null) {
            this.userAgent = str;
            this.usedDates = arrayList;
            return;
        }
        throw new NullPointerException("Null userAgent");
    }

    @Override
    public final List<String> getUsedDates() {
        return this.usedDates;
    }

    @Override
    public final String getUserAgent() {
        return this.userAgent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any HeartBeatRecord can be equal to this one, not only a HeartBeatResult, because the
        // comparison goes through getUserAgent and getUsedDates.
        if (!(obj instanceof HeartBeatRecord)) {
            return false;
        }
        HeartBeatRecord heartBeatRecord = (HeartBeatRecord) obj;
        if (!this.userAgent.equals(heartBeatRecord.getUserAgent()) || !this.usedDates.equals(heartBeatRecord.getUsedDates())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes, so two records with the same agent and equal date lists hash
        // alike, matching equals.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }
}
