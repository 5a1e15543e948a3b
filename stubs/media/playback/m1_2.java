// Stand-in for media3's MediaSourceList; c_2 is one playlist entry (MediaSourceHolder): a its
// source, b its uid. The engine stand-in prepares every source at once, so lazy preparation is ignored.
package media.playback;

public final class m1_2 {
    private m1_2() {}

    public static final class c_2 {
        public final u1.n_2 a;
        public final Object b = new Object();

        public c_2(u1.n_2 mediaSource, boolean useLazyPreparation) {
            this.a = mediaSource;
        }
    }
}
