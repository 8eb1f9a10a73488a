/*
 * Turns each comment validity flag into the error text shown under the comment, then passes the
 * same flag to the view model's isLoading subject. The target given at construction must be a
 * DoctorCommentViewModel.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import ru.avapeter.selfservice.R;

/**
 * Shows the comment error for an invalid comment and forwards the validity flag (moved out of
 * SwitchConsumer3, where it was case 9).
 */
public final class DoctorCommentValidityConsumer implements Consumer {
    public final Object target;

    public DoctorCommentValidityConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Object target = this.target;
        Boolean isMessageValid = (Boolean) value;
        DoctorCommentViewModel doctorCommentViewModel = (DoctorCommentViewModel) target;
        KProperty<Object>[] delegatedProperties = DoctorCommentViewModel.$$delegatedProperties;
        NullChecks.checkNotNullParameter("this$0", doctorCommentViewModel);
        NullChecks.checkParameterIsNotNull("isMessageValid", isMessageValid);
        String errorText = "";
        // An empty comment shows no error even when invalid. For example, with maxLength 500, an
        // invalid 3-character comment gets the length message formatted with 500, while one of 500
        // or more characters gets the over-length message.
        if (!isMessageValid.booleanValue() && doctorCommentViewModel.comment.value().length() != 0) {
            errorText = doctorCommentViewModel.comment.value().length() < doctorCommentViewModel.maxLength ? doctorCommentViewModel.resources.getFormattedString(R.string.feedback_error_message_length, Integer.valueOf(doctorCommentViewModel.maxLength)) : doctorCommentViewModel.resources.getString(R.string.feedback_error_message_over_length);
        }
        doctorCommentViewModel.commentState.onNext(errorText);
        doctorCommentViewModel.isLoading.onNext(isMessageValid);
    }
}
