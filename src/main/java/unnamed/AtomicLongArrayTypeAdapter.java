/*
 * Converts an AtomicLongArray to and from a sequence of numbers, handing each element to the
 * wrapped delegate adapter. Each direction makes one reader or writer call before its loop and one
 * after it.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongArrayTypeAdapter extends jRc9IgkJSigXf7cvT0EiYOoFE6 {
    public final jRc9IgkJSigXf7cvT0EiYOoFE6 delegate;

    public AtomicLongArrayTypeAdapter(jRc9IgkJSigXf7cvT0EiYOoFE6 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(ZiqPFaBrkj0mIOj6tNHB9TTK reader) throws IOException {
        // Elements are gathered into a list first because an AtomicLongArray needs its length when
        // it is created.
        ArrayList arrayList = new ArrayList();
        reader.iWxGtQnFK3Ejj4XQu0();
        while (reader.YGrmlw8EP2RkMqduGsSae()) {
            // The delegate's result is narrowed through Number, so it accepts any numeric type it
            // returns.
            arrayList.add(Long.valueOf(((Number) this.delegate.read(reader)).longValue()));
        }
        reader.gSqg6zhiM8ID7mTz5vNKOZBoGYSA();
        int size = arrayList.size();
        AtomicLongArray atomicLongArray = new AtomicLongArray(size);
        for (int i = 0; i < size; i++) {
            atomicLongArray.set(i, ((Number) arrayList.get(i)).longValue());
        }
        return atomicLongArray;
    }

    @Override
    public final void write(PqtKTwyTxF0QN7xaWHpVTkQNDIW out, Object value) throws IOException {
        AtomicLongArray atomicLongArray = (AtomicLongArray) value;
        out.y61wN2d5JekZpCxk2eKuJ8mngVO2Y();
        int length = atomicLongArray.length();
        for (int i = 0; i < length; i++) {
            // Each element is boxed because the delegate writes Objects, and elements are written
            // in index order.
            Long valueOf = Long.valueOf(atomicLongArray.get(i));
            this.delegate.write(out, valueOf);
        }
        out.gSqg6zhiM8ID7mTz5vNKOZBoGYSA();
    }
}
