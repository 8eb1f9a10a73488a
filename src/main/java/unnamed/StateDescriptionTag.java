/*
 * Binds a view's accessibility state description to a ViewCompat tag key, storing CharSequence
 * values under R.id.tag_state_description, with reads and writes through StateDescriptionCompat.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import ru.avapeter.selfservice.R;

public final class StateDescriptionTag extends ViewCompat.ViewTagKey {
    public StateDescriptionTag() {
        super(R.id.tag_state_description, CharSequence.class, 64, 30);
    }

    @Override
    public final void set(View view, Object value) {
        ViewCompat.StateDescriptionCompat.set(view, (CharSequence) value);
    }

    @Override
    public final Object get(View view) {
        return ViewCompat.StateDescriptionCompat.get(view);
    }

    @Override
    public final boolean valuesDiffer(Object oldValue, Object newValue) {
        // TextUtils.equals compares by content and treats two nulls as equal, so null to null is
        // no change.
        return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
    }
}
