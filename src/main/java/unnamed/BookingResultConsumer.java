/*
 * Maps each BookingResult onto the appointment screen. The target is cast to
 * AppointmentEventHandler, and accept picks by result type either a ScreenState11 message or
 * confirmation, posted to the handler's screenState LiveData, or the handler's own loading
 * display. The handler's resourceProvider supplies every title and message text. Each branch
 * returns after its one action, so at most one state is posted per result, and a result that
 * matches no branch posts nothing.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import java.util.List;
import ru.avapeter.selfservice.R;
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo;
import ru.syrivel.lk.domain.appointments.common.QuestionnaireBeforeAppointment;
import ru.syrivel.lk.domain.common.price.BookingPrice;

/**
 * Turns the booking result into the confirm-appointment event or loading state (moved out of
 * MultiConsumer, where it was case 0).
 */
public final class BookingResultConsumer implements Consumer {
    /**
     * Held as Object and cast in accept; anything but an AppointmentEventHandler fails there with
     * a ClassCastException.
     */
    public final Object target;

    public BookingResultConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Object target = this.target;
        AppointmentEventHandler appointmentEventHandler = (AppointmentEventHandler) target;
        BookingResult bookingResult = (BookingResult) value;
        appointmentEventHandler.getClass();
        boolean cancelled = bookingResult instanceof BookingResult.Cancelled;
        // postValue lets accept run on a background thread. LiveData delivers the state on the
        // main thread, and if several states are posted before it runs, only the last is seen.
        androidx.lifecycle.MutableLiveData<ScreenState11> abstractResponseHandler = appointmentEventHandler.screenState;
        ResourceProvider resourceProvider = appointmentEventHandler.resourceProvider;
        if (cancelled) {
            String title = resourceProvider.getString(R.string.selected_time_is_not_available);
            String message = resourceProvider.getString(R.string.selected_time_is_not_available_message);
            abstractResponseHandler.postValue(new ScreenState11.SuccessMessage(title, message));
            return;
        }
        // Rescheduled is matched by equality with its single INSTANCE rather than by type.
        if (NullChecks.areEqual(bookingResult, BookingResult.Rescheduled.INSTANCE)) {
            String title = resourceProvider.getString(R.string.confirm_appointment_another_error_title);
            String message = resourceProvider.getString(R.string.selected_time_is_not_available_for_patient_message);
            abstractResponseHandler.postValue(new ScreenState11.InfoMessage(title, message));
            return;
        }
        if (bookingResult instanceof BookingResult.Failed) {
            String title = resourceProvider.getString(R.string.confirm_appointment_limit_error);
            // The limit message is filled with the auth_limit_for_oz integer and the service
            // phone, in that order, as the format arguments of the string.
            String formattedString = resourceProvider.getFormattedString(R.string.confirm_appointment_limit_error_message, resourceProvider.getInteger(R.integer.auth_limit_for_oz), appointmentEventHandler.getServicePhone());
            abstractResponseHandler.postValue(new ScreenState11.MessageDialog(title, formattedString));
            return;
        }
        // Loading posts no state here; the handler's showLoading takes care of it.
        if (bookingResult instanceof BookingResult.Loading) {
            appointmentEventHandler.showLoading();
            return;
        }
        if (bookingResult instanceof BookingResult.Pending) {
            String title = resourceProvider.getString(R.string.confirm_appointment_another_error_title);
            String formattedString = resourceProvider.getFormattedString(R.string.confirm_appointment_another_error_message, appointmentEventHandler.getServicePhone());
            abstractResponseHandler.postValue(new ScreenState11.WarningMessage(title, formattedString));
            return;
        }
        if (bookingResult instanceof BookingResult.Booked) {
            BookingResult.Booked booked = (BookingResult.Booked) bookingResult;
            long appointmentId = booked.getAppointmentId();
            QuestionnaireBeforeAppointment questionnaireBeforeAppointment = booked.getQuestionnaire();
            String description = booked.getAppointmentType();
            String title = booked.getAppointmentTypeLabel();
            BookingPrice bookingPrice = booked.getPrice();
            Long discountId = booked.getBonusRate();
            boolean isPaid = booked.isAppFeedbackView();
            List<AppointmentDiscountInfo> discounts = booked.getDiscounts();
            // The eight Booked values are passed by position, so their order must match the
            // parameters of BookingConfirmation.
            abstractResponseHandler.postValue(new ScreenState11.BookingConfirmation(appointmentId, questionnaireBeforeAppointment, description, title, bookingPrice, discountId, isPaid, discounts));
            return;
        }
    }
}
