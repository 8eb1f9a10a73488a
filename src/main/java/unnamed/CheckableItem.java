package unnamed;

import android.widget.Checkable;

/**
 * Функциональность работы с элементами, которые могут находиться в разных состояниях
 */
public interface CheckableItem<T extends CheckableItem<T>> extends Checkable {

    interface OnCheckedChangeListener<T> {
    }

    int getId();

    /**
     * The self-bound T lets the listener be typed to the implementing item.
     */
    void setInternalOnCheckedChangeListener(OnCheckedChangeListener<T> listener);
}
