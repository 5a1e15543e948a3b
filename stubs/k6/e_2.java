// Stand-in for the ads SDK's AdRequest and its Builder (a).
package k6;

public final class e_2 {
    public e_2(a builder) {
    }

    public static final class a {
    }
}
