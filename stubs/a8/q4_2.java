// Stand-in for the script interpreter's argument-count checks.
package a8;

import java.util.List;

public final class q4_2 {
    private q4_2() {
    }

    public static void i(String operation, int min, List<?> args) {
        if (args.size() < min) {
            throw new IllegalArgumentException(operation + " operation requires at least " + min + " parameters found " + args.size());
        }
    }

    public static void j(String operation, int max, List<?> args) {
        if (args.size() > max) {
            throw new IllegalArgumentException(operation + " operation requires at most " + max + " parameters found " + args.size());
        }
    }
}
