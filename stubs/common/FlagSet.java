// Stand-in for media3's FlagSet: a set of small int flags (0..63).
package common;

public final class FlagSet {
    private final long bits;

    public FlagSet(long bits) {
        this.bits = bits;
    }

    public boolean contains(int flag) {
        return (bits & (1L << flag)) != 0;
    }
}
