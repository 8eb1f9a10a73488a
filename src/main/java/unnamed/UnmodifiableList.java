/*
 * A read-only List view over a SourceList. Reads and size go to the delegate, iteration uses
 * read-only iterators built on this view, and the SourceList add throws
 * UnsupportedOperationException.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjd;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableList extends AbstractList implements RandomAccess, SourceList {
    public final SourceList delegate;

    public UnmodifiableList(SourceList sourceList) {
        this.delegate = sourceList;
    }

    @Override
    public final Object getItemAt(int i) {
        return this.delegate.getItemAt(i);
    }

    @Override
    // java.util.AbstractList
    public final Object get(int i) {
        // get casts the delegate to IndexedList, so a delegate that is not one throws
        // ClassCastException here, while getItemAt stays on the SourceList method.
        return ((IndexedList) this.delegate).get(i);
    }

    @Override
    // java.util.AbstractList
    public final Iterator iterator() {
        return new ReadOnlyIterator(this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ReadOnlyStringListIterator(this, i);
    }

    @Override
    // java.util.AbstractList
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final void add(zzjd value) {
        // AbstractList's own set, remove and add(Object) also throw UnsupportedOperationException,
        // since this class overrides none of them.
        throw new UnsupportedOperationException();
    }

    @Override
    public final SourceList asReadOnly() {
        // The view is already read-only, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public final List getList() {
        return this.delegate.getList();
    }
}
