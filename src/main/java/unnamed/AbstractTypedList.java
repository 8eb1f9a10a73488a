/*
 * Keyframe animation base whose keyframe value type and output type are both T.
 */
package unnamed;

import java.util.List;

public abstract class AbstractTypedList<T> extends BaseKeyframeAnimation<T, T> {
    public AbstractTypedList(List<? extends Keyframe<T>> list) {
        super(list);
    }
}
