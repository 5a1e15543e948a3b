// Stand-in for the script interpreter's array value: a sparse list of values by index.
package a8;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public final class e_2 implements o_2 {
    private final TreeMap<Integer, o_2> elements = new TreeMap<>();

    @Override
    public Boolean h() {
        return Boolean.TRUE;
    }

    /** The indices that hold an element, in ascending order. */
    public Iterator<Integer> s() {
        return new ArrayList<>(elements.keySet()).iterator();
    }

    /** Whether index i holds an element (false for a hole). */
    public boolean w(int i) {
        return elements.containsKey(i);
    }

    /** The element at i, null for a hole. */
    public o_2 o(int i) {
        return elements.get(i);
    }

    public void v(int i, o_2 value) {
        elements.put(i, value);
    }

    /** Length: one past the highest index held. */
    public int l() {
        return elements.isEmpty() ? 0 : elements.lastKey() + 1;
    }
}
