/*
 * Iterator over a zzjd source, with hasNext comparing the index against a bound read once.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjd;

public final class ProtoFieldIterator
extends BaseIterator {
    public final zzjd source;
    public int index = 0;
    public final int size;

    public ProtoFieldIterator(zzjd source) {
        this.source = source;
        // The size is fixed here, so later changes to the source are not seen.
        this.size = this.source.A4nX1bliVOu5tt3JaUwef6k();
    }

    @Override
    public final boolean hasNext() {
        if (this.index < this.size) return true;
        return false;
    }
}
