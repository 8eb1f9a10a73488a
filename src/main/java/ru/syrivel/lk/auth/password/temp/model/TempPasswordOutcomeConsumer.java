/*
 * Reacts to an Outcome2 for the TempPasswordChangeViewModel given as an untyped target. Both
 * password fields are emptied first, whatever the outcome, and then the screen state is posted
 * according to the outcome's kind.
 */
package ru.syrivel.lk.auth.password.temp.model;

import io.sentry.SentryLevel;
import io.sentry.Sentry;
import unnamed.Outcome2;
import unnamed.PasswordChangeState;
import io.reactivex.functions.Consumer;

/**
 * Case 3 of AboutScreenConsumer.accept, moved here: another version of TempPasswordChangeViewModel (private fields); nothing constructs it.
 */
public final class TempPasswordOutcomeConsumer implements Consumer {
    public final Object target;

    public TempPasswordOutcomeConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
                    // Both casts are unchecked, so a target of another type or a value that is not
                    // an Outcome2 throws ClassCastException.
                    TempPasswordChangeViewModel viewModel = (TempPasswordChangeViewModel) this.target;
                    Outcome2 it = (Outcome2) obj;
                    viewModel.newPassword.setValue("");
                    viewModel.repeatPassword.setValue("");
                    if (it instanceof Outcome2.Failure) {
                        viewModel.stateLiveData.postResult(PasswordChangeState.Idle.INSTANCE);
                        return;
                    } else {
                        // A Success's value is sent to Sentry at error level and also carried by
                        // the posted Error state; any other Outcome2 subtype posts nothing.
                        if (it instanceof Outcome2.Success) {
                            Outcome2.Success success = (Outcome2.Success) it;
                            Sentry.captureMessage(success.getValue(), SentryLevel.ERROR);
                            viewModel.stateLiveData.postResult(new PasswordChangeState.Error(success.getValue()));
                            return;
                        }
                        return;
                    }
    }
}
