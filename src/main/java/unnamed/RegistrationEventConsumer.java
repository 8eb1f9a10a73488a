/*
 * Handles registration events for the AppointmentRegistrationViewModel held in target. A Text
 * event posts its text to the view model's errorState. An Error event is reported to Sentry at
 * ERROR level, and then the registration text is reloaded with the error's message. Any other
 * event is ignored.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.sentry.SentryLevel;

/**
 * Shows a registration text event, or reports a registration error and reloads the text (moved out
 * of MultiConsumer, where it was case 1).
 */
public final class RegistrationEventConsumer implements Consumer {
    public final Object target;

    public RegistrationEventConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Object target = this.target;
        AppointmentRegistrationViewModel appointmentRegistrationViewModel = (AppointmentRegistrationViewModel) target;
        RegistrationEvent registrationEvent = (RegistrationEvent) value;
        // Calling getClass() on the cast target makes a null view model throw before any event is
        // handled.
        appointmentRegistrationViewModel.getClass();
        if (registrationEvent instanceof RegistrationEvent.Text) {
            String text = ((RegistrationEvent.Text) registrationEvent).text;
            appointmentRegistrationViewModel.errorState.postValue(text);
            return;
        } else {
            if (registrationEvent instanceof RegistrationEvent.Error) {
                RegistrationEvent.Error errorEvent = (RegistrationEvent.Error) registrationEvent;
                // The same message is both sent to Sentry and passed on to loadRegistrationText.
                SentryReporter.report(errorEvent.message, SentryLevel.ERROR);
                appointmentRegistrationViewModel.loadRegistrationText(errorEvent.message);
                return;
            }
            return;
        }
    }
}
