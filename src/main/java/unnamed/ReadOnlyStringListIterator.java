/*
 * Wraps a list iterator over the backing list of an UnmodifiableList, forwarding navigation and
 * casting returned elements to String. Add, remove and set throw UnsupportedOperationException, so
 * the list cannot change through it.
 */
package unnamed;

import j$.util.Iterator;
import j$.util.Iterator$_CC;
import j$.util.function.Consumer$VivifiedWrapper;

import java.util.ListIterator;
import java.util.function.Consumer;

public final class ReadOnlyStringListIterator implements ListIterator, Iterator {
    public final ListIterator iterator;

    public ReadOnlyStringListIterator(UnmodifiableList unmodifiableList, int i) {
        // The start index must lie between 0 and the list size, or listIterator throws
        // IndexOutOfBoundsException.
        this.iterator = unmodifiableList.list.listIterator(i);
    }

    @Override
    public final void add(Object obj) {
        // The cast runs before the throw, so a non-String argument raises ClassCastException
        // rather than UnsupportedOperationException.
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public final void forEachRemaining(Consumer consumer) {
        // The platform consumer is converted to the desugared type so both forEachRemaining
        // overloads share one default implementation.
        Iterator$_CC.$default$forEachRemaining(this, Consumer$VivifiedWrapper.convert(consumer));
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override
    public final Object next() {
        return (String) this.iterator.next();
    }

    @Override
    public final int nextIndex() {
        return this.iterator.nextIndex();
    }

    @Override
    public final Object previous() {
        return (String) this.iterator.previous();
    }

    @Override
    public final int previousIndex() {
        return this.iterator.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public final void forEachRemaining(j$.util.function.Consumer consumer) {
        Iterator$_CC.$default$forEachRemaining(this, consumer);
    }
}
