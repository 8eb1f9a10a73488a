/*
 * View tag key that sets and reads the screen-reader-focusable flag through ViewCompat.impl, and
 * compares old and new Boolean values.
 */
package unnamed;

import android.view.View;

import ru.avapeter.selfservice.R;

public final class ScreenReaderFocusableTag extends ViewCompat.ViewTagKey {
    public ScreenReaderFocusableTag() {
        // Registers the tag id with Boolean as the value type. The two numeric arguments are
        // passed to ViewTagKey as they stand.
        super(R.id.tag_screen_reader_focusable, Boolean.class, 0, 28);
    }

    @Override
    public final void setValue(View view, Object obj) {
        ViewCompat.impl.setScreenReaderFocusable(view, (Boolean) obj);
    }

    @Override
    public final Object getValue(View view) {
        return ViewCompat.impl.isScreenReaderFocusable(view);
    }

    @Override
    public final boolean isValueDifferent(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        Boolean bool2 = (Boolean) obj2;
        // Reports a change only when areEqual says the two Booleans differ.
        return !ViewCompat.ViewTagKey.areEqual(bool, bool2);
    }
}
