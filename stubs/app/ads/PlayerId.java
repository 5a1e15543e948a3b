// Stand-in for media3's PlayerId.
package app.ads;

public final class PlayerId {
}
