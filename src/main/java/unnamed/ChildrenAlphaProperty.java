/*
 * Exposes a ViewGroup's children alpha as an animatable Float property. The value is kept in a
 * view tag and copied to each current child's alpha on every set.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import ru.avapeter.selfservice.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override
    public final Object get(Object object) {
        ViewGroup vg = (ViewGroup) object;
        Object tag = (Float) vg.getTag(R.id.mtrl_internal_children_alpha_tag);

        // With no tag stored yet, get reports 1, fully opaque.
        if (tag == null) {
            tag = (float)1;
        }
        return tag;
    }

    @Override
    public final void set(Object object, Object obj) {
        final ViewGroup viewGroup = (ViewGroup) object;

        float f = (Float) obj;
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, f);

        // Only children present at set time are updated, so children added later keep their own
        // alpha until the next set.
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            viewGroup.getChildAt(i).setAlpha(f);
        }
    }
}
