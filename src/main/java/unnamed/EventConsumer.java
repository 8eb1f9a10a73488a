package unnamed;

import io.reactivex.functions.Consumer;


import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;


import ru.avapeter.selfservice.R;
import ru.syrivel.lk.appointments.make.doctors.choose.model.ChooseDoctorViewModel;
import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;
import ru.syrivel.lk.auth.password.change.model.PasswordChangeViewModel;

import timber.log.Timber;

/** Callback that runs one of several handlers on {@code target}, chosen by {@code kind}. */
public final class EventConsumer implements Consumer {
    /**
     * Cast to the type that the matching case in accept expects; a target of another type throws
     * ClassCastException there.
     */
    public final Object target;
    public final int kind;

    public EventConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Any kind outside 0 to 3 and 6 falls to the default branch (kinds 4, 5, 7 and 8 moved to
        // EhrListResultConsumer, EhrRecordsLoadedConsumer, PatronymicCheckConsumer and LoyaltyStatusConsumer), so that branch's casts apply to it.
        switch (this.kind) {
            case 0:
                AppointmentEventHandler appointmentEventHandler = (AppointmentEventHandler) this.target;
                LoadState4 loadState4 = (LoadState4) obj;
                if (loadState4 instanceof LoadState4.Ready) {
                    appointmentEventHandler.responseHandler.postResult(new ScreenState11.WarningMessage(appointmentEventHandler.resources.getString(R.string.confirm_appointment_another_error_title), appointmentEventHandler.resources.getFormattedString(R.string.confirm_appointment_another_error_message, appointmentEventHandler.getServicePhone())));
                    return;
                } else if (loadState4 instanceof LoadState4.Failed) {
                    // The limit shown in the message comes from an integer resource.
                    appointmentEventHandler.responseHandler.postResult(new ScreenState11.MessageDialog(appointmentEventHandler.resources.getString(R.string.confirm_appointment_limit_error), appointmentEventHandler.resources.getFormattedString(R.string.confirm_appointment_limit_error_message, Integer.valueOf(appointmentEventHandler.resources.getInteger2(R.integer.no_auth_limit_for_oz)), appointmentEventHandler.getServicePhone())));
                    return;
                } else if (loadState4 instanceof LoadState4.Empty) {
                    String str2 = appointmentEventHandler.textProvider.getText();
                    DoctorModels.DoctorInfo doctorInfo = appointmentEventHandler.getDoctorInfo();
                    if (doctorInfo != null) {
                        long longValue = doctorInfo.doctorId;
                        DoctorModels.DoctorInfo doctorInfo2 = appointmentEventHandler.getDoctorInfo();
                        if (doctorInfo2 != null) {
                            String str3 = doctorInfo2.doctorName;
                            if (str3 != null) {
                                DateModel selectedDate = appointmentEventHandler.getSelectedDate();
                                if (selectedDate != null) {
                                    long j = appointmentEventHandler.timeSlot.startTime;
                                    DateTimeModel dateTimeModel = new DateTimeModel(j);
                                    appointmentEventHandler.responseHandler.postResult(new ScreenState11.AppointmentConfirmation(longValue, str3, appointmentEventHandler.clinicAddress.getText(), appointmentEventHandler.department.getText(), appointmentEventHandler.appointmentType.getText(), appointmentEventHandler.preparation.getText(), str2, selectedDate, dateTimeModel, appointmentEventHandler.insurance.getText()));
                                }
                            }
                        }
                    }
                    return;
                } else {
                    // States other than Ready, Failed and Empty post nothing.
                    return;
                }
            case 1:
                ChooseDoctorViewModel chooseDoctorViewModel = (ChooseDoctorViewModel) this.target;
                Throwable th = (Throwable) obj;
                // The error is logged before the zero-data view replaces the list, as a
                // one-element list.
                Timber.e(th);
                chooseDoctorViewModel.getStateSubject().onNext(kotlin.collections.CollectionsKt.listOf(chooseDoctorViewModel.zeroDataFactory.fromError(th)));
                return;
            case 2:
                TimeChooseViewModel timeChooseViewModel = (TimeChooseViewModel) this.target;
                // The subscription token is unused; the event only marks the start of loading.
                io.reactivex.disposables.Disposable subscriptionToken = (io.reactivex.disposables.Disposable) obj;
                timeChooseViewModel.showLoading();
                return;
            case 3:
                PasswordChangeViewModel passwordChangeViewModel = (PasswordChangeViewModel) this.target;
                SubscriptionToken subscriptionToken2 = (SubscriptionToken) obj;
                passwordChangeViewModel.stateSubject.onNext(PasswordChangeState.Loading.INSTANCE);
                return;
            case 6:
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                Throwable th2 = (Throwable) obj;
                Timber.e(th2);
                // After an error this emits Loading, not an error state.
                loginViewModel.getRegistrationSubject().onNext(UiState4.Loading.INSTANCE);
                return;
            default:
                ThreePartHolder threePartHolder = (ThreePartHolder) this.target;
                NavigationState navigationState = (NavigationState) obj;
                // Only Idle resets the third part; every other navigation state is ignored.
                if (navigationState instanceof NavigationState.Idle) {
                    threePartHolder.third.reset();
                    return;
                }
                return;
        }
    }
}
