/*
 * Puts the observed email into the FAQ screen's support form. The new value and the form's
 * empty-email string pass through FileTypeChecker.ifBlankOr, and the result becomes the email
 * field text.
 */
package unnamed;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.faq.sections.view.FaqFragment;
import ru.syrivel.lk.feedback.view.compound.FeedbackSupportFormView;

public final class SupportEmailConsumer implements androidx.lifecycle.Observer<String> {
    public final FaqFragment fragment;

    public SupportEmailConsumer(FaqFragment faqFragment) {
        this.fragment = faqFragment;
    }

    @Override
    public final void onChanged(String obj) {
        String str = (String) obj;
        FaqFragment faqFragment = this.fragment;
        NullChecks.checkNotNullParameter("this$0", faqFragment);
        // requireView throws if the fragment has no view, so this observer must only fire while
        // the view exists.
        FeedbackSupportFormView formView = faqFragment.requireView().findViewById(R.id.faqSupportForm);
        formView.getClass();
        String blankOr = FileTypeChecker.ifBlankOr(str, ViewUtils2.INSTANCE.getString(formView, R.string.feedback_support_form_email_empty));
        formView.getEmail().setText(blankOr);
    }
}
