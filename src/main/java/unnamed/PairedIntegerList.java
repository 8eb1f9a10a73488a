/*
 * Passes an ArrayList to the base class; each getCurrentKeyframe call builds a fresh E9BLjLgcgs
 * over the stored value, cast to List.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PairedIntegerList extends PairedListBase {
    public PairedIntegerList(ArrayList arrayList) {
        super(arrayList);
    }

    @Override
    public final Animation2<Integer, Integer> getCurrentKeyframe() {
        return new E9BLjLgcgs((List) this.value);
    }
}
