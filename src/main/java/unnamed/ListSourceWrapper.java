/*
 * Wraps a list value and builds a ListKeyframeAnimation over it as the current keyframe.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListSourceWrapper extends PairedListBase {
    public ListSourceWrapper(ArrayList inputList) {
        super(inputList);
    }

    @Override
    public final Animation2 getCurrentKeyframe() {
        return new ListKeyframeAnimation((List) this.value);
    }
}
