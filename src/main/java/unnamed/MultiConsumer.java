package unnamed;

import io.reactivex.functions.Consumer;
import io.sentry.SentryLevel;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo;
import ru.syrivel.lk.domain.appointments.common.QuestionnaireBeforeAppointment;
import ru.syrivel.lk.domain.common.price.BookingPrice;
import ru.syrivel.lk.settings.model.SettingsViewModel;

import timber.log.Timber;

/**
 * One consumer class serves several callbacks: classId picks the branch, and each branch casts
 * target and value to its own types, so a mismatched pair fails with ClassCastException.
 */
public final class MultiConsumer implements Consumer {
    public final int classId;
    public final Object target;

    public MultiConsumer(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int i = classId;
        Object target = this.target;
        switch (i) {
            case 0:
                AppointmentEventHandler appointmentEventHandler = (AppointmentEventHandler) target;
                BookingResult bookingResult = (BookingResult) value;
                // Calling getClass() on the handler throws NullPointerException up front if the
                // target is null.
                appointmentEventHandler.getClass();
                // Each check returns once it matches, so only the first matching result type is
                // handled.
                boolean cancelled = bookingResult instanceof BookingResult.Cancelled;
                AbstractResponseHandler abstractResponseHandler = appointmentEventHandler.responseHandler;
                ResourceProvider resourceProvider = appointmentEventHandler.resources;
                if (cancelled) {
                    String title = resourceProvider.getString(R.string.selected_time_is_not_available);
                    String message = resourceProvider.getString(R.string.selected_time_is_not_available_message);
                    abstractResponseHandler.postResult(new ConfirmAppointmentEvent.SuccessMessage(title, message));
                    return;
                }
                // Rescheduled is a singleton, so it is matched by equality rather than instanceof.
                if (NullChecks.areEqual(bookingResult, BookingResult.Rescheduled.INSTANCE)) {
                    String title = resourceProvider.getString(R.string.confirm_appointment_another_error_title);
                    String message = resourceProvider.getString(R.string.selected_time_is_not_available_for_patient_message);
                    abstractResponseHandler.postResult(new ConfirmAppointmentEvent.InfoMessage(title, message));
                    return;
                }
                if (bookingResult instanceof BookingResult.Failed) {
                    String title = resourceProvider.getString(R.string.confirm_appointment_limit_error);
                    // The message is filled from an integer resource and the service phone, in
                    // that order of format arguments.
                    String formattedString = resourceProvider.getFormattedString(R.string.confirm_appointment_limit_error_message, resourceProvider.getInteger(R.integer.auth_limit_for_oz), appointmentEventHandler.getServicePhone());
                    abstractResponseHandler.postResult(new ConfirmAppointmentEvent.MessageDialog(title, formattedString));
                    return;
                }
                if (bookingResult instanceof BookingResult.Loading) {
                    appointmentEventHandler.showLoading();
                    return;
                }
                if (bookingResult instanceof BookingResult.Pending) {
                    String title = resourceProvider.getString(R.string.confirm_appointment_another_error_title);
                    String formattedString = resourceProvider.getFormattedString(R.string.confirm_appointment_another_error_message, appointmentEventHandler.getServicePhone());
                    abstractResponseHandler.postResult(new ConfirmAppointmentEvent.WarningMessage(title, formattedString));
                    return;
                }
                if (bookingResult instanceof BookingResult.Booked) {
                    BookingResult.Booked booked = (BookingResult.Booked) bookingResult;
                    long appointmentId = booked.getAppointmentId();
                    QuestionnaireBeforeAppointment questionnaireBeforeAppointment = booked.getQuestionnaire();
                    String description = booked.getDescription();
                    String title = booked.getTitle();
                    BookingPrice bookingPrice = booked.getPrice();
                    Long discountId = booked.getDiscountId();
                    boolean isPaid = booked.isPaid();
                    List<AppointmentDiscountInfo> discounts = booked.getDiscounts();
                    abstractResponseHandler.postResult(new ConfirmAppointmentEvent.BookingConfirmation(appointmentId, questionnaireBeforeAppointment, description, title, bookingPrice, discountId, isPaid, discounts));
                    return;
                }
                // Any other result type is ignored and nothing is posted.
                return;
            case 1:
                AppointmentRegistrationViewModel appointmentRegistrationViewModel = (AppointmentRegistrationViewModel) target;
                RegistrationEvent registrationEvent = (RegistrationEvent) value;
                appointmentRegistrationViewModel.getClass();
                if (registrationEvent instanceof RegistrationEvent.Text) {
                    String text = ((RegistrationEvent.Text) registrationEvent).text;
                    appointmentRegistrationViewModel.errorState.postValue(text);
                    return;
                } else {
                    if (registrationEvent instanceof RegistrationEvent.Error) {
                        RegistrationEvent.Error errorEvent = (RegistrationEvent.Error) registrationEvent;
                        // The error goes to Sentry at ERROR level before the registration text is
                        // reloaded with the same message.
                        SentryReporter.report(errorEvent.message, SentryLevel.ERROR);
                        appointmentRegistrationViewModel.loadRegistrationText(errorEvent.message);
                        return;
                    }
                    // Registration events other than Text and Error are ignored.
                    return;
                }
            case 2:
                ((ListValueHolder) target).setValue((List) value);
                return;
            case 3:
                AttachmentPreviewViewModel attachmentPreviewViewModel = (AttachmentPreviewViewModel) target;
                Throwable error = (Throwable) value;
                NullChecks.checkNotNullParameter("this$0", attachmentPreviewViewModel);
                // Logs only when at least one Timber tree is planted; the state is updated either
                // way.
                if (Timber.treeCount() > 0) {
                    Timber.e(error, "Error during downloading file");
                }
                NullChecks.checkParameterIsNotNull("error", error);
                attachmentPreviewViewModel.state.setValue(new FileState.Error(error));
                return;
            case 4:
                ((BooleanHolder) target).setValue((Boolean) value);
                return;
            case 5:
                StatefulViewModel statefulViewModel = (StatefulViewModel) target;
                Long position = (Long) value;
                NullChecks.checkNotNullParameter("this$0", statefulViewModel);
                // The Long is narrowed to int, so values outside int range wrap; for example
                // 4294967297L becomes 1.
                statefulViewModel.positionState.postValue(Integer.valueOf((int) position.longValue()));
                return;
            default:
                SettingsViewModel settingsViewModel = (SettingsViewModel) target;
                NavigationState navigationState = (NavigationState) value;
                settingsViewModel.getClass();
                ViewState2 settingsEvent;
                if (navigationState instanceof NavigationState.ErrorState) {
                    NavigationState.ErrorState errorState = (NavigationState.ErrorState) navigationState;
                    Throwable throwable = errorState.getCause();
                    String message = errorState.getMessage();
                    settingsEvent = new ViewState2.ErrorState(message, throwable);
                } else {
                    // Only ErrorState and Idle (the finished state) are accepted; any other state
                    // throws NoWhenBranchMatchedException instead of being ignored. Finished is
                    // shown as Empty, which the screen consumes once.
                    if (!NullChecks.areEqual(navigationState, NavigationState.Idle.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    settingsEvent = ViewState2.Empty.INSTANCE;
                }
                settingsViewModel.events.setValue(settingsEvent);
                return;
        }
    }
}
