// Stand-in for Guava's RegularImmutableList (one class with collect.ImmutableSequence).
package collect;

public final class RegularImmutableList<E> extends ImmutableSequence<E> {
    public static final RegularImmutableList<Object> EMPTY = new RegularImmutableList<>(new Object[0]);

    RegularImmutableList(Object[] items) {
        super(items);
    }
}
