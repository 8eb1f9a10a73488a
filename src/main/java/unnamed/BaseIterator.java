package unnamed;

import java.util.Iterator;

import java.util.NoSuchElementException;
import java.util.function.Consumer;

public abstract class BaseIterator implements Iterator {
    @Override // java.util.Iterator
    public final void forEachRemaining(Consumer consumer) {
        Iterator.super.forEachRemaining(consumer);
    }

    @Override
    public final Object next() {
        // next() assumes every subclass is an IndexedIterator; any other subclass fails with
        // ClassCastException.
        IndexedIterator iterator = (IndexedIterator) this;
        int index = iterator.position;
        // Valid indices run from position up to limit, exclusive.
        if (index >= iterator.limit) {
            throw new NoSuchElementException();
        }
        iterator.position = index + 1;
        return iterator.source.elementAt(index);
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
