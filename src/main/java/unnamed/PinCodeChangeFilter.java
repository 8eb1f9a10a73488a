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
        int defaultFlag = PinCodePanelView.DEFAULT_FLAG;

        PinCodePanelView pinCodePanelView = view;
        RuntimeChecks.checkNotNullParameter("this$0", pinCodePanelView);
        RuntimeChecks.checkNotNullParameter("it", charSequence);
        // Rejects every change while the input field's tag equals VIEW_TAG_IGNORE_CHANGES. The
        // text itself is never inspected; it only has to be non-null.
        return !RuntimeChecks.areEqual(pinCodePanelView.inputEditText.getTag(), "VIEW_TAG_IGNORE_CHANGES");
    }
}
