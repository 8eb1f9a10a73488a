/*
 * Response mapper over a list. Each call to getCurrentKeyframe wraps the stored list in a new
 * ValueIndexPairAnimation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChatListMapper extends AbstractResponseMapper {
    public ChatListMapper(ArrayList arrayList) {
        super(arrayList);
    }

    @Override
    public final FrameAnimation<KeyframeValue, KeyframeValue> getCurrentKeyframe() {
        return new ValueIndexPairAnimation((List) this.value);
    }
}
