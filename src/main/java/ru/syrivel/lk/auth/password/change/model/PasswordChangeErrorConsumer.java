/*
 * Handles a failed password change: the error is logged, turned into a user-facing message by the
 * view model's errorMessageMapper, and posted to its stateLiveData as ChangePasswordState.Error.
 */
package ru.syrivel.lk.auth.password.change.model;

import unnamed.ChangePasswordState;
import unnamed.ViewHelpers;
import io.reactivex.functions.Consumer;

/**
 * Case 2 of AboutScreenConsumer.accept, moved here: another version of PasswordChangeViewModel (no errorMessageMapper/stateLiveData); nothing constructs it.
 */
public final class PasswordChangeErrorConsumer implements Consumer {
    public final Object target;

    public PasswordChangeErrorConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
                    // The target must be a PasswordChangeViewModel and the value a Throwable, or
                    // the casts throw ClassCastException.
                    PasswordChangeViewModel viewModel = (PasswordChangeViewModel) this.target;
                    Throwable error = (Throwable) obj;
                    ViewHelpers.logError("Failed to change password", error);
                    String errorMessage = viewModel.errorMessageMapper.map(error);
                    viewModel.stateLiveData.postValue(new ChangePasswordState.Error(errorMessage));
                    return;
    }
}
