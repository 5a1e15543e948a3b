// Stand-in for Guava's RegularImmutableList (one class with collect.ImmutableSequence); z is the empty list.
package y9;

public final class c0_2<E> extends collect.ImmutableSequence<E> {
    public static final c0_2<Object> z = new c0_2<>(new Object[0]);

    c0_2(Object[] items) {
        super(items);
    }
}
