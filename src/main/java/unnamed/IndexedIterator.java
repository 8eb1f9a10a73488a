/*
 * Walks an IndexedSource from index 0 upward, one get per next call. Size is read again on every
 * check, so if the source grows or shrinks during iteration, the stopping point moves with it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator
{
    public final IndexedSource list;
    public int index;

    public IndexedIterator(final IndexedSource list) {
        this.list = list;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public final Object next() {
        final int index = this.index;
        final IndexedSource list = this.list;
        if (index >= list.size()) {
            // Past the end, it throws with the offending index in the message instead of returning
            // a value.
            throw new NoSuchElementException(TextUtil.concat("Out of bounds index: ", this.index));
        }
        final Object element = list.get(this.index);
        ++this.index;
        return element;
    }
}
