// Stand-in for a Play services callback class created with a mode number (a).
package u7;

public final class ba0 {
    public final int a;

    public ba0(int mode) {
        a = mode;
    }
}
