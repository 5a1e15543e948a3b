// Stand-in for the kotlin.Unit type (as a type argument; the runtime value stays kotlin.Unit).
package zb;

public final class h_2 {
    private h_2() {
    }
}
