// Stand-in for a Play services callback class created with a mode number (a).
package u7;

public final class ca0 {
    public final int a;

    public ca0(int mode) {
        a = mode;
    }
}
