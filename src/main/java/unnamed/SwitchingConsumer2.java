/*
 * Runs one of thirteen callbacks on each emitted value, picking it by the integer code fixed at
 * construction and applying it to the single target object held alongside the code. Each branch
 * casts both the target and the emitted value to the types that branch expects, then updates that
 * target's state holders, subjects or fields. Some branches handle errors by logging and posting
 * an error or zero-data screen. Others react to a file, a boolean flag, a clinic/map pair or a
 * loaded appointment. The dashboard branch starts a new survey fetch.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.sentry.Breadcrumb;
import io.sentry.SentryLevel;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import renrerel.kotlin.common.DefaultValuesKt;

import kotlin.Pair;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel;
import ru.syrivel.lk.appointments.make.appointmentCategories.model.ChooseAppointmentCategoriesViewModel;
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;
import ru.syrivel.lk.appointments.survey.questionnaireResult.model.QuestionnaireResultViewModel;
import ru.syrivel.lk.dashboard.model.DashboardViewModel;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeModel;
import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel;
import ru.syrivel.lk.summary.attachment.list.model.SummaryAttachmentListViewModel;
import ru.syrivel.lk.telemed.room.model.TelemedRoomViewModel;

import timber.log.Timber;

/**
 * Consumer that runs one of several callbacks, chosen by {@link #switching_field},
 * against the target held in {@link #SwitchingField}.
 */
public final class SwitchingConsumer2 implements Consumer {
    /**
     * Codes 0 to 12 select a dedicated branch. Any other value falls to the telemed ping in the
     * default case. Code 13 (another version's ChatFragment draft handling) is left out.
     */
    public final int switching_field;
    /**
     * Target that every branch casts to its own expected type, so the code and target passed
     * together must match or the cast in accept throws ClassCastException.
     */
    public final Object SwitchingField;

    /**
     * Stores the code and target as given without any checks, so a mismatched pair only fails when
     * a value arrives.
     */
    public SwitchingConsumer2(int n, Object object) {
        this.switching_field = n;
        this.SwitchingField = object;
    }

    @Override
    public final void accept(Object object) {
        // Every branch returns after its work, so exactly one callback runs per value.
        switch (this.switching_field) {
            case 0: {
                // Code 0 passes the value straight to a Kotlin one-argument function and ignores
                // its result.
                kotlin.jvm.functions.Function1 listener = (kotlin.jvm.functions.Function1) this.SwitchingField;
                listener.invoke(object);
                return;
            }
            case 1: {
                AddMedCardViewModel viewModel = (AddMedCardViewModel) this.SwitchingField;
                File file = (File) object;
                // A null file is ignored: nothing is posted and the selected path is left
                // unchanged.
                if (file != null) {
                    boolean isValid = false;
                    StateHolder resultSubject = viewModel.getResultSubject();
                    ResourcesManager resourcesManager = viewModel.getResourcesManager();
                    // Files larger than 10 MB are rejected
                    if (file.length() > 10000000L) {
                        String error = resourcesManager.getString(R.string.add_card_file_limit_size);
                        resultSubject.postResult(new ErrorResult.MessageError(error));
                    } else {
                        String name = file.getName();
                        // Flag 2 is Pattern.CASE_INSENSITIVE, so "scan.PDF" matches, while
                        // "scan.pdf.zip" or a name with no extension posts the format error.
                        if (!Pattern.compile("^.*\\.(jpg|jpeg|png|bmp|tiff|gif|pdf)$", 2).matcher(name).matches()) {
                            String error = resourcesManager.getString(R.string.add_card_wrong_format);
                            resultSubject.postResult(new ErrorResult.MessageError(error));
                        } else {
                            isValid = true;
                        }
                    }
                    // isValid is true only when both the size and the extension checks passed, so
                    // at most one message is posted per file. The file result is posted before the
                    // selected path is stored.
                    if (isValid) {
                        resultSubject.postResult(new ErrorResult.FileError(file));
                        viewModel.setSelectedFileUri(file.getPath());
                    }
                }
                return;
            }
            case 2: {
                AppointmentDetailViewModel viewModel = (AppointmentDetailViewModel) this.SwitchingField;
                AppointmentDetailViewModel.AppointmentData data = (AppointmentDetailViewModel.AppointmentData) object;
                StateHolder cellsSubject = viewModel.cellsSubject;
                // Reads the field directly before any getter is used, so a missing model fails
                // here with a clear message rather than deeper in the branch.
                if (viewModel.appointmentModel == null) {
                    throw new IllegalStateException("Model must be initialized on this step");
                }
                String doctorName = viewModel.getAppointmentModel().getDoctorName();
                long doctorId = viewModel.getAppointmentModel().getDoctorId();
                // The model has no separate doctor surname; doctorName is the full name.
                DoctorSpecialitiesModel doctorSpecialitiesModel = viewModel.getAppointmentModel().getDoctorSpecialities();
                viewModel.doctorInfo = new AppointmentDoctor(doctorId, doctorName, doctorSpecialitiesModel);
                viewModel.appointmentTitle = viewModel.getAppointmentModel().getName();
                // With the check-in toggle off, the state is forced to Hidden and
                // computeCheckInStatus is never called.
                if (!data.getToggles().getCheckIn()) {
                    viewModel.checkInState = DialogState.Hidden.INSTANCE;
                } else {
                    // Closing, Showing and Opened all start observeEndAppointment. Showing first
                    // posts its dialog to the snackbar subject.
                    DialogState checkInState = viewModel.computeCheckInStatus();
                    viewModel.checkInState = checkInState;
                    if (Objects.equals(checkInState, DialogState.Closing.INSTANCE)) {
                        viewModel.observeEndAppointment();
                    } else if (checkInState instanceof DialogState.Showing) {
                        viewModel.snackbarSubject.postResult(((DialogState.Showing) checkInState).getDialog());
                        viewModel.observeEndAppointment();
                    } else if (checkInState instanceof DialogState.Opened) {
                        viewModel.observeEndAppointment();
                    } else {
                        // Nothing to do for other check-in states
                        Object doNothing = DefaultValuesKt.getDO_NOTHING();
                    }
                }
                AppointmentTypeModel appointmentTypeModel = viewModel.getAppointmentModel().getAppointmentType();
                // A null type keeps whatever appointmentTypeModel the view model already had.
                if (appointmentTypeModel != null) {
                    viewModel.appointmentTypeModel = appointmentTypeModel;
                }
                // Keeps only the specialities that match the appointment's age type.
                viewModel.specialities = viewModel.getAppointmentModel().getDoctorSpecialities()
                        .specialitiesFor(viewModel.getAppointmentModel().getAgeType());
                // The breadcrumb goes to the hub before captureMessage so that this event carries
                // the appointment details. The lost isBlocked()/isCheckedIn() are read as "finished"
                // and "patient arrived" (nothing else in the model says so).
                if (viewModel.getAppointmentModel().getAppointmentStatus() == ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentStatusModel.FINISHED
                        && viewModel.getAppointmentModel().getCheckIn().getArrivalStatus() != ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsArrivalStatusModel.ARRIVED) {
                    // Built only when the status is FINISHED and the arrival status is anything
                    // but ARRIVED, and it carries the whole appointment model as its data.
                    Breadcrumb breadcrumb = new Breadcrumb();
                    breadcrumb.setType("info");
                    breadcrumb.setMessage("Appointment can't be moved");
                    breadcrumb.setLevel(SentryLevel.INFO);
                    breadcrumb.setCategory("Appointment details");
                    breadcrumb.setData("details", viewModel.getAppointmentModel());
                    io.sentry.Sentry.getCurrentHub().addBreadcrumb(breadcrumb);
                    io.sentry.Sentry.captureMessage("Appointment can't be moved");
                }
                // Cells are built last, after the doctor info, title, check-in state, type and
                // specialities have been set, and they use the toggles from this emission.
                cellsSubject.postResult(viewModel.getCellsBuilder().build(viewModel.getAppointmentModel(),
                        viewModel.canCheckIn, viewModel.isCheckInAvailable(), data.getToggles()));
                return;
            }
            case 3: {
                ChooseAppointmentCategoriesViewModel viewModel = (ChooseAppointmentCategoriesViewModel) this.SwitchingField;
                // The Disposable argument is not used. This branch only replaces the booking modes
                // with a one-item loading list.
                io.reactivex.disposables.Disposable subscription = (io.reactivex.disposables.Disposable) object;
                List list = CollectionsKt.listOf(LoadingCell2.INSTANCE);
                viewModel.bookingModesSubject.postResult(list);
                return;
            }
            case 4: {
                ChooseClinicPresenter presenter = (ChooseClinicPresenter) this.SwitchingField;
                Pair pair = (Pair) object;
                // The pair's first item must be Cells.Data and its second item a MapState, or the
                // casts throw.
                Cells.Data clinics = (Cells.Data) pair.getFirst();
                MapState selection = (MapState) pair.getSecond();
                // The clinic list is posted before the map state.
                presenter.getCellsHolder().postResult(clinics);
                presenter.getMapStateHolder().postResult(selection);
                return;
            }
            case 5: {
                AppointmentConfirmViewModel viewModel = (AppointmentConfirmViewModel) this.SwitchingField;
                Throwable throwable = (Throwable) object;
                // The error is only logged, and the screen is still moved to the Success state.
                Timber.e(throwable);
                UiState.Success state = UiState.Success.INSTANCE;
                viewModel.stateHolder.postResult(state);
                return;
            }
            case 6: {
                ScheduleViewModel viewModel = (ScheduleViewModel) this.SwitchingField;
                Throwable throwable = (Throwable) object;
                // Logs only when at least one Timber tree is planted. The error cell below is
                // shown either way.
                if (Timber.treeCount() > 0) {
                    Timber.e(throwable, "Failed to handle doctor's schedule");
                }
                // The error becomes a single zero-data cell that replaces the schedule's cells.
                List list = CollectionsKt.listOf(viewModel.getMainScheduleState().zeroDataFactory.fromError(throwable));
                viewModel.getMainScheduleState().showCells(list);
                return;
            }
            case 7: {
                QuestionnaireResultViewModel viewModel = (QuestionnaireResultViewModel) this.SwitchingField;
                Throwable throwable = (Throwable) object;
                List list = CollectionsKt.listOf(viewModel.getZeroDataFactory().fromError(throwable));
                viewModel.getStateHolder().postResult(list);
                return;
            }
            case 8: {
                LoginViewModel viewModel = (LoginViewModel) this.SwitchingField;
                // True posts Dismiss and false posts Refresh. A null value would throw when it is
                // unboxed.
                Boolean value = (Boolean) object;
                ValueWrapper2 stateHolder2 = viewModel.getDecisionSubject();
                stateHolder2.onNext(value.booleanValue() ? ScreenEvent2.Dismiss.INSTANCE
                        : ScreenEvent2.Refresh.INSTANCE);
                return;
            }
            case 9: {
                DashboardViewModel viewModel = (DashboardViewModel) this.SwitchingField;
                // A false value does nothing. A true value starts a fresh survey fetch.
                if ((Boolean) object) {
                    // Disposes any earlier survey subscription first, so only one fetch can update
                    // surveyListState at a time.
                    io.reactivex.disposables.Disposable previous = viewModel.surveysOnDashboardDisposable;
                    if (previous != null) {
                        previous.dispose();
                    }
                    DashboardViewModel.currentDateString();
                    GetSurveyAppointmentsUseCase useCase = viewModel.getSurveyAppointmentsUseCase;
                    // The fetch runs on the scheduler from getReferralSource and its result is
                    // mapped through TaskDispatcher with code 1 and this view model.
                    io.reactivex.Single subscribed = useCase.getDelegate().fetchSurveyAppointments()
                            .subscribeOn(viewModel.schedulers.getReferralSource());
                    TaskDispatcher taskDispatcher = new TaskDispatcher(1, viewModel);
                    io.reactivex.Single surveys = new io.reactivex.internal.operators.single.SingleMap<>(subscribed, taskDispatcher);
                    StateHolder surveyListState = viewModel.surveyListState;
                    // Success values go to a SwitchingLambda with code 3 that holds
                    // surveyListState. Errors go to ResultMapper4 with code 0.
                    SwitchingLambda switchingConsumer = new SwitchingLambda(3, surveyListState);
                    ResultMapper4 resultMapper = new ResultMapper4(0);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(switchingConsumer, resultMapper);
                    surveys.subscribe(observer);
                    // The observer is handed to untilCleared, and the returned handle is kept so
                    // the next true value can dispose it.
                    viewModel.surveysOnDashboardDisposable = viewModel.untilCleared(observer);
                }
                return;
            }
            case 10: {
                FaqGroupViewModel2 viewModel = (FaqGroupViewModel2) this.SwitchingField;
                Throwable error = (Throwable) object;
                // The error is reported and then logged under the same label before the error
                // state is posted.
                CoreUtils.reportError("FAQ loading error", error);
                CoreUtils.logThrowable("FAQ loading error", error);
                MedicalInfoState.ErrorState errorState = new MedicalInfoState.ErrorState(error);
                viewModel.getStateSubject().postResult(errorState);
                return;
            }
            case 11: {
                ReferralDetailViewModel referralDetailViewModel = (ReferralDetailViewModel) this.SwitchingField;
                Throwable throwable = (Throwable) object;
                Timber.e(throwable);
                // Wraps the zero-data view built from the error in the ZeroData state and sets it
                // on the referral detail subject.
                ReferralDetailState.ZeroData zeroDataState = new ReferralDetailState.ZeroData(referralDetailViewModel.zeroDataView.fromError(throwable));
                referralDetailViewModel.referralDetailSubject.setValue(zeroDataState);
                return;
            }
            // Code 12 hands the value to the attachment list view model as a removal result.
            case 12:
                ((SummaryAttachmentListViewModel) this.SwitchingField).onRemoveResult(
                        (RemoveAttachmentResult) object);
                return;
            // Codes below 0 or above 12 land here. The target must be a TelemedRoomViewModel and
            // the value a Long, which is passed to the static sendPing.
            default:
                TelemedRoomViewModel.sendPing((TelemedRoomViewModel) this.SwitchingField, (Long) object);
                return;
        }
    }
}
