// Stand-in for a measurement factory; AppUtils only creates its default one.
package a8;

public final class k9_2 {
}
