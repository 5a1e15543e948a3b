// Stand-in for a Play services callback class created with a mode number (a).
package u7;

public final class aa0 {
    public final int a;

    public aa0(int mode) {
        a = mode;
    }
}
