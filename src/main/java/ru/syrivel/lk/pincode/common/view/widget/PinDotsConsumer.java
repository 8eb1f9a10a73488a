package ru.syrivel.lk.pincode.common.view.widget;

import unnamed.*;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import android.view.View;
import kotlin.text.StringsKt;

/**
 * Activates every pin dot up to the last entered character (moved out of SwitchConsumer3, where it
 * was case 8). Its host is another version of PinCodePanelView (getDotViews(), DEFAULT_FLAG): the
 * build's PinCodePanelView lights its private dots in its own input subscription.
 */
public final class PinDotsConsumer implements Consumer {
    public final Object target;

    public PinDotsConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Object target = this.target;
        CharSequence charSequence = (CharSequence) value;
        PinCodePanelView pinCodePanelView = (PinCodePanelView) target;
        int defaultFlag = PinCodePanelView.DEFAULT_FLAG;
        pinCodePanelView.getClass();
        int lastIndex = StringsKt.getLastIndex(charSequence);
        int index = 0;
        // Activates every dot up to the last entered character
        for (Object dotView : pinCodePanelView.getDotViews()) {
            int nextIndex = index + 1;
            // The index only goes negative if the counter wraps past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((View) dotView).setActivated(index <= lastIndex);
            index = nextIndex;
        }
    }
}
