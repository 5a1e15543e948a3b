/*
 * Immutable holder for a single enabled flag that is compared by value. DISABLED is the shared
 * false instance.
 */
package media.playback;

public final class BooleanFlag {
    public final static BooleanFlag DISABLED = new BooleanFlag (false);
    public final boolean enabled;

    public BooleanFlag (boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || getClass() != other.getClass()) {
            return false;
        }
        BooleanFlag otherTrackSelectionOverrides = (BooleanFlag) other;
        return this.enabled == otherTrackSelectionOverrides.enabled;
    }

    @Override
    public int hashCode() {
        // Matches equals: false hashes to 1 and true to 0, so equal flags always share a hash.
        return !enabled ? 1 : 0;
    }

}
