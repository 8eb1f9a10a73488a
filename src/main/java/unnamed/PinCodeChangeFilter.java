/*
 * Rx predicate that lets a text change through unless the panel's input field is tagged to ignore
 * changes.
 */
package unnamed;

import ru.syrivel.lk.pincode.common.view.widget.PinCodePanelView;

public final class PinCodeChangeFilter implements io.reactivex.functions.Predicate {
    public final PinCodePanelView view;

    public PinCodeChangeFilter(PinCodePanelView pinCodePanelView) {
        this.view = pinCodePanelView;
    }

    @Override
    public final boolean test(Object object) {
        CharSequence charSequence = (CharSequence) object;
        PinCodePanelView.Companion companion = PinCodePanelView.Companion;

        PinCodePanelView pinCodePanelView = view;
        NullChecks.checkNotNullParameter("this$0", pinCodePanelView);
        NullChecks.checkNotNullParameter("it", charSequence);
        // The text itself is only null-checked; the result depends solely on the input field's
        // current tag.
        return !NullChecks.areEqual(pinCodePanelView.getInputEditText().getTag(), "VIEW_TAG_IGNORE_CHANGES");
    }
}
