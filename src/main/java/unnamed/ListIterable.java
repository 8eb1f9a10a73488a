/*
 * Passes its list to the superclass and, on each getCurrentKeyframe call, wraps the stored value
 * in a new ListAnimation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListIterable extends AbstractResponseMapper {
    @Override
    public final AnimationBase getCurrentKeyframe() {
        ListAnimation listAnimation = new ListAnimation((List) this.value);
        return listAnimation;
    }

    public ListIterable(ArrayList ks) {
        super(ks);
    }
}
