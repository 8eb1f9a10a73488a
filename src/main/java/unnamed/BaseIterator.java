package unnamed;

import j$.util.Iterator;
import j$.util.Iterator$_CC;
import j$.util.function.Consumer$VivifiedWrapper;

import java.util.NoSuchElementException;
import java.util.function.Consumer;

/**
 * It implements both the java and j$ Iterator types, so forEachRemaining exists for each Consumer
 * type.
 */
public abstract class BaseIterator implements Iterator, java.util.Iterator {
    @Override // java.util.Iterator
    public final void forEachRemaining(Consumer consumer) {
        Iterator$_CC.$default$forEachRemaining(this, Consumer$VivifiedWrapper.convert(consumer));
    }

    @Override // j$.util.Iterator
    public final void forEachRemaining(j$.util.function.Consumer consumer) {
        Iterator$_CC.$default$forEachRemaining(this, consumer);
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

    @Override // java.util.Iterator, j$.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
