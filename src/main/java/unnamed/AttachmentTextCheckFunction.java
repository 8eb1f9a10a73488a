/*
 * Reports whether a String argument is non-empty, going by TextChecks.isEmpty, with a
 * SummaryAttachmentUploadViewModel as its target.
 */
package unnamed;

import ru.syrivel.lk.summary.attachment.upload.model.SummaryAttachmentUploadViewModel;

/**
 * Case 8 of MappingDispatcher.apply, moved here: TextChecks is missing; nothing constructs it.
 */
public final class AttachmentTextCheckFunction implements io.reactivex.functions.Function {
    public final Object target;

    public AttachmentTextCheckFunction(Object t) { target = t; }

    @Override
    public final Object apply(Object arg) {
                SummaryAttachmentUploadViewModel self = (SummaryAttachmentUploadViewModel) target;
                String text = (String) arg;
                // If target is null, this throws NullPointerException before the text is checked.
                self.getClass();
                // The result is returned boxed, because the raw Function returns Object.
                return !TextChecks.isEmpty(text);
    }
}
