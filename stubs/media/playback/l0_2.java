// Stand-in for media3's ExoPlayerImpl under its short name; PlayerImpl is the player itself.
package media.playback;

public final class l0_2 extends PlayerImpl {

    /** MediaSourceHolderSnapshot: a playlist entry's latest timeline and its uid. */
    public static final class d_2 {
        public common.Timeline timeline;
        public final Object uid;

        public d_2(common.Timeline timeline, Object uid) {
            this.timeline = timeline;
            this.uid = uid;
        }
    }

    public l0_2(r builder) {
        super(builder);
    }
}
