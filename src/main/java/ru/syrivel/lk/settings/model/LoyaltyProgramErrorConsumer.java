package ru.syrivel.lk.settings.model;

import unnamed.*;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Logs the error and puts the loyalty program state into Error (moved out of SwitchConsumer2,
 * where it was case 14). Its host is another version of SettingsViewModel (loyaltyProgramState,
 * LoyaltyProgramState): the build's SettingsViewModel reads the loyalty status into its screen state.
 */
public final class LoyaltyProgramErrorConsumer implements Consumer {

    public final Object target;

    public LoyaltyProgramErrorConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object args) {
        SettingsViewModel viewModel = (SettingsViewModel) target;
        Throwable error = (Throwable) args;
        Timber.e(error);
        viewModel.loyaltyProgramState.emit(LoyaltyProgramState.Error.INSTANCE);
    }
}
