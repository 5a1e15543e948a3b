// Stand-in for media3's format value ordering: -1 (no value) sorts first, other values ascending.
package internal;

import java.util.Comparator;

public final class FormatOrdering implements Comparator<Integer> {
    @Override
    public int compare(Integer first, Integer second) {
        if (first == -1) return second == -1 ? 0 : -1;
        if (second == -1) return 1;
        return Integer.compare(first, second);
    }
}
