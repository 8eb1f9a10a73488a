/*
 * Entry that hands stored key and target-list pairs to a FragmentTransitionBridge when written,
 * and detaches itself from a transition when accepted.
 */
package unnamed;

import java.util.ArrayList;

public final class WritableEntryBatch extends WritableEntry {
    public final FragmentTransitionBridge writer;
    public final Object firstKey;
    public final ArrayList firstValues;
    public final Object secondKey;
    public final ArrayList secondValues;
    public final Object thirdKey;
    public final ArrayList thirdValues;

    /**
     * obj with arrayList fill the first pair and obj2 with arrayList2 fill the third pair.
     */
    public WritableEntryBatch(FragmentTransitionBridge writer, Object obj, ArrayList arrayList, Object obj2, ArrayList arrayList2) {
        super();
        this.writer = writer;
        this.firstKey = obj;
        this.firstValues = arrayList;
        this.secondKey = null;
        this.secondValues = null;
        this.thirdKey = obj2;
        this.thirdValues = arrayList2;
    }

    @Override
    public final void accept(TransitionHandle transition) {
        // Removes this entry as a listener of the transition, so later events on it no longer
        // reach this object.
        transition.removeListener(this);
    }

    @Override
    public final void writeTo(TransitionHandle transition) {
        // Each pair whose key is non-null has that key's targets replaced by its list, in first,
        // second, third order; a null key skips its pair, and null is passed as the last argument
        // each time.
        FragmentTransitionBridge writer = this.writer;
        Object obj = this.firstKey;
        if (obj != null) {
            writer.replaceTransitionTargets(obj, this.firstValues, null);
        }
        Object obj2 = this.secondKey;
        if (obj2 != null) {
            writer.replaceTransitionTargets(obj2, this.secondValues, null);
        }
        Object obj3 = this.thirdKey;
        if (obj3 != null) {
            writer.replaceTransitionTargets(obj3, this.thirdValues, null);
        }
    }
}
