package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Puts the appointment handler into its loading state (args ignored) (moved out of
 * SwitchConsumer2, where it was case 2).
 */
public final class AppointmentLoadingConsumer implements Consumer {

    public final Object target;

    public AppointmentLoadingConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object args) {
        // This branch and the other plain loading branches ignore args.
        AppointmentEventHandler handler = (AppointmentEventHandler) target;
        handler.state.emit(AppointmentState.Loading.INSTANCE);
    }
}
