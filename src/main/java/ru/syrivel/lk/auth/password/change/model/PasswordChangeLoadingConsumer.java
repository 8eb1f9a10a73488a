package ru.syrivel.lk.auth.password.change.model;

import io.reactivex.functions.Consumer;
import unnamed.PasswordChangeState;

/** On subscribe, moves a PasswordChangeViewModel to the Loading state (moved out of EventConsumer, case 3). */
public final class PasswordChangeLoadingConsumer implements Consumer {

    public final Object target;

    public PasswordChangeLoadingConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        PasswordChangeViewModel passwordChangeViewModel = (PasswordChangeViewModel) this.target;
        SubscriptionToken subscriptionToken2 = (SubscriptionToken) obj;
        passwordChangeViewModel.stateSubject.onNext(PasswordChangeState.Loading.INSTANCE);
        return;
    }
}
