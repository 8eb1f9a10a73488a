/*
 * Sorted array map of extension fields whose makeImmutable wraps the list value of each repeated
 * field in an unmodifiable view, then lets the base class finish.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UnmodifiableMapFieldList extends SortedArrayMap {
    public UnmodifiableMapFieldList(int size) {
        super(size);
    }

    @Override
    public final void makeImmutable() {
        // The wrapping runs only while isMutable is false, but the base call at the end runs every
        // time.
        if (!this.isMutable) {
            // Wrap the values of repeated fields so they can no longer be modified
            for (int i = 0; i < this.list.size(); i++) {
                Map.Entry entry = (Map.Entry) this.list.get(i);
                // Values of fields that are not repeated are left as they are.
                if (((ExtensionField) entry.getKey()).isRepeated()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            // The same wrapping is applied to the entries held in mapEntries, not just those in
            // the array list.
            for (final Object item : this.mapEntries.isEmpty() ? SpannableHelper.DEFAULT_CONSUMER : this.mapEntries.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (((ExtensionField) entry.getKey()).isRepeated()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        super.makeImmutable();
    }
}
