/*
 * Sends each value that reaches this RxJava Consumer to one screen-specific handler, picked by the
 * kind fixed at construction. Each case casts the target and the value to the types it expects, so
 * pairing a kind with the wrong target or stream type fails with ClassCastException. The cases
 * update view-model state, log errors with Timber, or change a registration form field.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import com.google.android.material.textfield.TextInputEditText;
import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;
import ru.avapeter.selfservice.R;

import ru.syrivel.lk.appointments.make.doctors.choose.model.ChooseDoctorViewModel;
import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;
import ru.syrivel.lk.common.registration.BaseRegistrationFragment;

import timber.log.Timber;

/** Callback that runs one of several handlers on {@code target}, chosen by {@code kind}. */
public final class EventConsumer implements Consumer {
    /**
     * Host object the chosen handler acts on; its required type depends on kind.
     */
    public final Object target;
    /**
     * Selects the case in accept and never changes, so an instance runs the same handler for every
     * value.
     */
    public final int kind;

    public EventConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Only kinds 0, 1, 2, 5, 6 and 7 have a body here; kinds 3, 4, 8 and the default are
        // left out: they were written for other versions of their hosts or for missing ones.
        switch (this.kind) {
            case 0:
                // Kind 0 turns a LoadState4 into a screen message: Ready posts a warning with the
                // service phone, Failed posts a limit dialog, and Empty opens the confirmation;
                // any other subtype posts nothing.
                AppointmentEventHandler appointmentEventHandler = (AppointmentEventHandler) this.target;
                LoadState4 loadState4 = (LoadState4) obj;
                if (loadState4 instanceof LoadState4.Ready) {
                    appointmentEventHandler.screenState.postValue(new ScreenState11.WarningMessage(appointmentEventHandler.resourceProvider.getString(R.string.confirm_appointment_another_error_title), appointmentEventHandler.resourceProvider.getFormattedString(R.string.confirm_appointment_another_error_message, appointmentEventHandler.getServicePhone())));
                    return;
                } else if (loadState4 instanceof LoadState4.Failed) {
                    // The limit message is formatted with the integer resource as its first
                    // argument and the service phone as its second.
                    appointmentEventHandler.screenState.postValue(new ScreenState11.MessageDialog(appointmentEventHandler.resourceProvider.getString(R.string.confirm_appointment_limit_error), appointmentEventHandler.resourceProvider.getFormattedString(R.string.confirm_appointment_limit_error_message, Integer.valueOf(appointmentEventHandler.resourceProvider.getInteger(R.integer.no_auth_limit_for_oz)), appointmentEventHandler.getServicePhone())));
                    return;
                } else if (loadState4 instanceof LoadState4.Empty) {
                    // Each required piece below is checked for null in turn; if the doctor id,
                    // schedule info, doctor name or date is absent, no confirmation is posted.
                    String str2 = appointmentEventHandler.phone.getValue();
                    Long doctorInfo = appointmentEventHandler.doctorData.getSelectedDoctorId();
                    if (doctorInfo != null) {
                        // Unboxing happens only after the null check above, so it cannot throw.
                        long longValue = doctorInfo;
                        ScheduleState.Info doctorInfo2 = appointmentEventHandler.successState();
                        if (doctorInfo2 != null) {
                            String str3 = doctorInfo2.getDoctorName();
                            if (str3 != null) {
                                DateModel selectedDate = appointmentEventHandler.getDate();
                                if (selectedDate != null) {
                                    long j = appointmentEventHandler.scheduleData.getSlotId();
                                    DateTimeModel dateTimeModel = new DateTimeModel(j);
                                    // The confirmation carries the doctor id and name, the form
                                    // fields, the phone, the chosen date and the slot id wrapped
                                    // in a DateTimeModel.
                                    appointmentEventHandler.screenState.postValue(new ScreenState11.AppointmentConfirmation(longValue, str3, appointmentEventHandler.name.getValue(), appointmentEventHandler.surname.getValue(), appointmentEventHandler.patronymic.getValue(), appointmentEventHandler.commentaryState.getValue(), str2, selectedDate, dateTimeModel, appointmentEventHandler.email.getValue()));
                                }
                            }
                        }
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                ChooseDoctorViewModel chooseDoctorViewModel = (ChooseDoctorViewModel) this.target;
                Throwable th = (Throwable) obj;
                // Kind 1 handles a stream error: it logs the error, then replaces the doctor list
                // state with a one-item list that zeroDataFactory builds from the error.
                Timber.e(th);
                chooseDoctorViewModel.getStateSubject().onNext(kotlin.collections.CollectionsKt.listOf(chooseDoctorViewModel.zeroDataFactory.fromError(th)));
                return;
            case 2:
                TimeChooseViewModel timeChooseViewModel = (TimeChooseViewModel) this.target;
                io.reactivex.disposables.Disposable subscriptionToken = (io.reactivex.disposables.Disposable) obj;
                // Kind 2 receives the subscription's Disposable and shows loading as the work
                // starts.
                timeChooseViewModel.showLoading();
                return;
            case 5:
                EhrSelectorViewModel ehrListPresenter = (EhrSelectorViewModel) this.target;
                EhrRecords ehrRecords = (EhrRecords) obj;
                // Kind 5 turns loading off once an EhrRecords value arrives.
                ehrListPresenter.setLoading(false);
                return;
            case 6:
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                Throwable th2 = (Throwable) obj;
                // Kind 6 logs the error and emits the Loading state to the registration subject.
                Timber.e(th2);
                loginViewModel.getRegistrationSubject().onNext(UiState4.Loading.INSTANCE);
                return;
            case 7:
                BaseRegistrationFragment baseRegistrationFragment = (BaseRegistrationFragment) this.target;
                Boolean bool = (Boolean) obj;
                // Kind 7 passes the Boolean to the holder's subject first, so view-model state is
                // updated even if requireView later throws because the fragment has no view.
                StateHolder3 stateHolder3 = baseRegistrationFragment.getViewModel().getCheckedHolder();
                stateHolder3.subject.accept(bool);
                // True disables the patronymic field and clears its text; false re-enables it but
                // leaves the cleared text empty.
                if (bool.booleanValue()) {
                    ((TextInputEditText) baseRegistrationFragment.requireView().findViewById(R.id.patronymicNameInputEditText)).setEnabled(false);
                    ((TextInputEditText) baseRegistrationFragment.requireView().findViewById(R.id.patronymicNameInputEditText)).setText("");
                    return;
                }
                ((TextInputEditText) baseRegistrationFragment.requireView().findViewById(R.id.patronymicNameInputEditText)).setEnabled(true);
                return;
        }
    }
}
