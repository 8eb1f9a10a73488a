package unnamed;

import j$.util.Iterator$_CC;
import j$.util.function.Consumer$VivifiedWrapper;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.function.Consumer;

/**
 * Subclasses supply traversal only. Add, set and remove always throw
 * UnsupportedOperationException.
 */
public abstract class UnmodifiableListIterator
implements ListIterator,
Iterator,
j$.util.Iterator {
    @Override
    @Deprecated
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void forEachRemaining(j$.util.function.Consumer consumer) {
        Iterator$_CC.$default$forEachRemaining(this, consumer);
    }

    @Override
    @Deprecated
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void forEachRemaining(Consumer consumer) {
        // The java.util Consumer is wrapped so that both overloads run the same default loop.
        Iterator$_CC.$default$forEachRemaining(this, Consumer$VivifiedWrapper.convert(consumer));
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
