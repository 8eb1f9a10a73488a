package ru.syrivel.lk.settings.model;

import io.reactivex.functions.Consumer;
import ru.syrivel.lk.settings.model.SettingsViewModel;
import unnamed.*;

/**
 * Case 5 of DispatchingCallback.accept, moved here because SettingsViewModel stays out of the build.
 */
public final class CardDeleteErrorConsumer implements Consumer {
    public final Object capturedTarget;

    public CardDeleteErrorConsumer(Object capturedTarget) {
        this.capturedTarget = capturedTarget;
    }

    @Override
    public void accept(Object value) {
            final SettingsViewModel this$0 = (SettingsViewModel) capturedTarget;

            Throwable error = (Throwable) value;
            NullChecks.checkNotNullParameter("this$0", this$0);
            NullChecks.checkParameterIsNotNull("error", error);

            CoreUtils.logThrowable("Error during deleting a bank card", error);
            CoreUtils.reportError("Error during deleting a bank card", error);

            // The error is both logged and reported before the error state is emitted to the
            // screen.
            final ViewState2.ErrorState result = new ViewState2.ErrorState(null, error);
            this$0.getMutableEvents().setValue(result);
            return;
    }
}
