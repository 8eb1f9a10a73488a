/*
 * Abstract ListIterator base in which add, set and remove always throw
 * UnsupportedOperationException, so subclasses supply only the traversal methods. All of these
 * methods are final, so a subclass cannot enable mutation again.
 */
package unnamed;


import java.util.Iterator;
import java.util.ListIterator;
import java.util.function.Consumer;

public abstract class UnmodifiableListIterator
implements ListIterator,
Iterator {
    @Override
    @Deprecated
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void forEachRemaining(Consumer consumer) {
        // Uses the interface's default loop over hasNext and next.
        ListIterator.super.forEachRemaining(consumer);
    }

    @Override
    public final void remove() {
        this.throwUnsupported();
        // Unreachable: throwUnsupported always throws.
        throw null;
    }

    @Deprecated
    public final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }
}
