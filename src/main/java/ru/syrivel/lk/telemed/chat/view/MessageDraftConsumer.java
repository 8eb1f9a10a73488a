/*
 * Handles each edited chat message. It stores the raw text as the repository's draft, shows the
 * error text when the measured length exceeds the configured maximum, and enables the send button
 * only for a length from one up to that maximum.
 */
package ru.syrivel.lk.telemed.chat.view;

import io.reactivex.functions.Consumer;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import ru.avapeter.selfservice.R;
import unnamed.ViewUtils2;

/**
 * Case 13 of SwitchingConsumer2.accept, moved here because ChatFragment stays out of the build (another version: ChatViewModel is missing).
 */
public final class MessageDraftConsumer implements io.reactivex.functions.Consumer {
    public final Object SwitchingField;

    public MessageDraftConsumer(Object SwitchingField) {
        this.SwitchingField = SwitchingField;
    }

    @Override
    public final void accept(Object object) {
                ChatFragment fragment = (ChatFragment) this.SwitchingField;
                String message = (String) object;
                // Length is measured on the result of this call, not on the raw message, while the
                // draft stored below is the raw text.
                int length = kotlin.text.J44KRH0nZ2CA768UcJxQf.cZ0CKyrYM37eiQKSfpbM(message).length();
                ChatViewModel viewModel = fragment.getViewModel();
                String text = message.toString();
                viewModel.chatRepository.messageDraft.postResult(text);
                AppCompatTextView errorTextView = (AppCompatTextView) fragment.findViewById(R.id.errorTextView);
                // The error and the button rule compare against the same integer resource. With a
                // maximum of 10, length 11 shows the error and disables sending, while length 10
                // shows no error and enables it.
                ViewUtils2.setErrorVisibility(errorTextView,
                        length > fragment.getResources().getInteger(R.integer.message_max_length));
                View sendButton = (AppCompatImageButton) fragment.findViewById(R.id.sendButton);
                // The send button is only enabled for a non-empty message within the length limit
                if (1 <= length && length <= fragment.getResources().getInteger(R.integer.message_max_length)) {
                    if (!sendButton.isEnabled()) {
                        sendButton.setEnabled(true);
                    }
                } else {
                    // Empty messages also land here, disabling the button without showing the
                    // error.
                    ViewUtils2.INSTANCE.disable(sendButton);
                }
                return;
    }
}
