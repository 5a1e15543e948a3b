// Stand-in for Guava's ImmutableList and its Builder.
package collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Objects;
import java.util.RandomAccess;

public class ImmutableSequence<E> extends AbstractList<E> implements RandomAccess {
    private final Object[] items;

    protected ImmutableSequence(Object[] items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    public static class Builder<E> {
        protected final ArrayList<Object> items = new ArrayList<>();

        /** Null elements are rejected, as in Guava. */
        public Builder<E> add(E element) {
            items.add(Objects.requireNonNull(element));
            return this;
        }

        public ImmutableSequence<E> build() {
            // A new list every time; Guava returns its shared empty list when nothing was added.
            return new ImmutableSequence<>(items.toArray());
        }
    }
}
