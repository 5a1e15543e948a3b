// Stand-in for a library string helper that appends a number to a text.
package androidx.appcompat.widget;

public final class o0_2 {
    private o0_2() {
    }

    public static String d(String text, int value) {
        return text + value;
    }
}
