// Stand-in for a Play services holder type (AppUtils keeps a shared reference).
package u7;

public final class hm0 {
}
