// Stand-in for Guava's Preconditions under its short name; h is checkState (as base.Assertions).
package a8;

public final class i8_2 {
    private i8_2() {}

    public static void h(boolean expression) {
        base.Assertions.checkState(expression);
    }
}
