package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Case 0 of DispatchingConsumer4, moved here: it was written against another version of
 * ConfidentialRequestViewModel (ViewEvent2 is missing, state is private); nothing constructs it.
 */
public final class BookingModeEventConsumer implements io.reactivex.functions.Consumer {
    public final Object target;

    public BookingModeEventConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object p0) {
					ConfidentialRequestViewModel confidentialRequestViewModel = (ConfidentialRequestViewModel) target;
					ViewEvent2 viewEvent = (ViewEvent2) p0;

					// getClass() serves as a null check: a null target throws NullPointerException
					// before any state changes.
					confidentialRequestViewModel.getClass();
					if (viewEvent instanceof ViewEvent2.BonusInfoEvent) {
						confidentialRequestViewModel.state.setValue(BookingMode.Telemed.INSTANCE);
					} else {
						confidentialRequestViewModel.state.setValue(BookingMode.Appointment.INSTANCE);
					}
					return;
    }
}
