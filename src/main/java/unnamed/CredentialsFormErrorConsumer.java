package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Shows the credentials form error for a failed request (moved out of SwitchConsumer2, where it
 * was case 4).
 */
public final class CredentialsFormErrorConsumer implements Consumer {

    public final Object target;

    public CredentialsFormErrorConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object args) {
        CredentialsFormViewModel viewModel = (CredentialsFormViewModel) target;
        Throwable error = (Throwable) args;
        String message = viewModel.errorMessages.getMessage(error);
        CredentialsFormEvent.ShowError event = new CredentialsFormEvent.ShowError(message);
        viewModel.events.emit(event);
    }
}
