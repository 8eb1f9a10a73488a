/*
 * Holds one LiveData reference, fixed at construction in a final field.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public final class ValueHolder6 {
    public final LiveData value;

    public ValueHolder6(LiveData value) {
        this.value = value;
    }
}
