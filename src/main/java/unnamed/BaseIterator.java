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
        // next() assumes every subclass is a ProtoFieldIterator; any other subclass fails with
        // ClassCastException.
        ProtoFieldIterator iterator = (ProtoFieldIterator) this;
        int index = iterator.index;
        // Valid indices run from index up to size, exclusive.
        if (index >= iterator.size) {
            throw new NoSuchElementException();
        }
        iterator.index = index + 1;
        return iterator.source.elementAt(index);
    }

    @Override // java.util.Iterator, j$.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
