// Stand-in for the release check of media3's ExoPlayerImplInternal: true once it is released.
package media.playback;

import java.util.function.BooleanSupplier;

public final class ReleasedCondition implements BooleanSupplier {
    private final ExoPlayerImplInternal internalPlayer;

    public ReleasedCondition(ExoPlayerImplInternal internalPlayer) {
        this.internalPlayer = internalPlayer;
    }

    @Override
    public boolean getAsBoolean() {
        return internalPlayer.released;
    }
}
