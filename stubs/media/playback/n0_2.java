// Stand-in for the release check of media3's ExoPlayerImplInternal: true once it is released.
package media.playback;

import java.util.function.BooleanSupplier;

public final class n0_2 implements BooleanSupplier {
    private final q0_2 internalPlayer;

    public n0_2(q0_2 internalPlayer) {
        this.internalPlayer = internalPlayer;
    }

    @Override
    public boolean getAsBoolean() {
        return internalPlayer.U;
    }
}
