package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Puts the credentials form into the confirm-error state for a failed request (moved out of
 * SwitchConsumer3, where it was case 1).
 */
public final class CredentialsConfirmErrorConsumer implements Consumer {
    public final Object target;

    public CredentialsConfirmErrorConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Object target = this.target;
        Throwable error = (Throwable) value;
        CredentialsFormViewModel credentialsFormViewModel = (CredentialsFormViewModel) target;
        credentialsFormViewModel.getClass();
        NullChecks.checkNotNullParameter("error", error);
        RequestState.ConfirmError confirmError = new RequestState.ConfirmError(credentialsFormViewModel.useCase.getErrorMessage(error));
        credentialsFormViewModel.stateHolder.onNext(confirmError);
    }
}
