/*
 * Iterates two iterators one after the other and wraps each element in a ChainedItem. Elements of
 * the first are Integers turned into decimal strings, and elements of the second are taken as
 * Strings.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ChainedIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public ChainedIterator(Iterator first, Iterator second) {
        this.first = first;
        this.second = second;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.first.hasNext() || this.second.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.first.hasNext()) {
            // The first iterator is drained before the second is touched. A non-Integer element
            // here throws ClassCastException.
            return new ChainedItem(((Integer) this.first.next()).toString());
        }
        if (this.second.hasNext()) {
            return new ChainedItem((String) this.second.next());
        }
        throw new NoSuchElementException();
    }
}
