/*
 * Merges and freezes list fields reached by raw memory offset: putObject joins the source object's
 * list into the destination's, and putZero makes a field's list immutable.
 */
package unnamed;

import java.util.List;

public final class ListFieldMerger extends UnsafeMemoryAccessor {
    // Appends the list stored at offset in src to the one in dest
    @Override
    public final void putObject(long offset, Object dest, Object src) {
        GrowableList destList = (GrowableList) MemoryAccessor.getObject(offset, dest);
        List srcList = (GrowableList) MemoryAccessor.getObject(offset, src);
        
        int destSize = destList.size();
        int srcSize = srcList.size();
        
        // Lists are merged only when both are nonempty; an unmodifiable dest list is first
        // replaced by a mutable copy sized for both, e.g. 3 + 2 gives capacity 5.
        if (destSize > 0 && srcSize > 0) {
            if (!destList.isModifiable()) {
                destList = destList.mutableCopyWithCapacity(srcSize + destSize);
            }
            destList.addAll(srcList);
        }
        
        // When dest is empty, the src list instance itself is stored, so dest then shares it.
        MemoryAccessor.putObject(offset, dest, destSize > 0 ? destList : srcList);
    }

    @Override
    public final void putZero(long offset, Object obj) {
        GrowableList list = (GrowableList) MemoryAccessor.getObject(offset, obj);
        list.makeImmutable();
    }
}
