// Stand-in for a measurement registry; AppUtils only creates its default one.
package a8;

public final class j9_2 {
}
