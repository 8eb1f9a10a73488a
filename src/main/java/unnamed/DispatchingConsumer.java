/*
 * Receives values from several RxJava subscriptions and applies each one to the object that owns
 * it: appointment cancellation results, summary items, EHR selection changes, load errors, PIN
 * state, file attachments and contact state. Each instance stays on one branch for its whole life,
 * because both fields are final and are set only in the constructor. Most error branches log
 * through Timber and turn the throwable into a state object pushed to a subject, while the EHR
 * repository branch only clears its cache. Several branches first null-check the owner under the
 * name this$0.
 */
package unnamed;

import io.sentry.Sentry;
import io.reactivex.functions.Consumer;
import io.sentry.SentryLevel;

import java.io.File;
import java.util.List;
import kotlin.collections.CollectionsKt;

import renrerel.kotlin.common.DefaultValuesKt;
import renrerel.kotlin.datetime.DateTimeFormatter;
import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel;

import timber.log.Timber;

/**
 * One consumer class for many subscriptions. The index picks the branch, and target is the owning
 * object, cast to the type that branch expects. A mismatched pair fails with ClassCastException.
 * Id 4 moved out: PaymentsInvoiceLoadingConsumer (payments detail).
 */
public final class DispatchingConsumer implements Consumer {
    /**
     * Selects the switch branch. Any value without its own case, including 4, runs the default
     * branch.
     */
    public final int index;
    public final Object target;

    public DispatchingConsumer(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.index;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                AppointmentDetailViewModel appointmentDetailViewModel = (AppointmentDetailViewModel) obj2;
                ParseResult parseResult = (ParseResult) obj;
                appointmentDetailViewModel.getClass();
                // Absent result: builds the cancelling-dialog message from the appointment's full
                // day and month and its 24-hour time, emits it, then refreshes the appointments
                // list state (the cancelled appointment leaves the list).
                boolean areEqual = NullChecks.areEqual(parseResult, ParseResult.Absent.INSTANCE);
                // Both the cancellation failure and the error state go out on this subject.
                StateHolder abstractResponseHandler = appointmentDetailViewModel.navigationSubject;
                if (areEqual) {
                    DateModel dateModel = new DateModel(appointmentDetailViewModel.getAppointmentModel().getDate().getTimeMillis());
                    DateTimeFormatter dateTimeFormatter = appointmentDetailViewModel.getDateTimeFormatter();
                    Object[] formatArgs = {dateTimeFormatter.formatDayMonthFull(dateModel),
                            dateTimeFormatter.formatTime24Hour(new DateTimeModel(appointmentDetailViewModel.getAppointmentModel().getDate().getTimeMillis()))};
                    String message = appointmentDetailViewModel.getResourceProvider().getFormattedString(R.string.appointment_detail_cancelling_dialog_submit, formatArgs);
                    abstractResponseHandler.onNext(new AppointmentCancelState.Failure(message));
                    appointmentDetailViewModel.getCheckInStatusUseCase().refresh();
                    return;
                }
                // A present result carries error text. It is added as a Sentry breadcrumb, an
                // error-level Sentry message is captured, and the same text is emitted as an Error
                // state; no refresh happens on this path.
                if (parseResult instanceof ParseResult.Present) {
                    ParseResult.Present present = (ParseResult.Present) parseResult;
                    String str2 = present.getText();
                    Sentry.addBreadcrumb(str2);
                    Sentry.captureMessage("Appointment cancel error", SentryLevel.ERROR);
                    abstractResponseHandler.onNext(new AppointmentCancelState.Error(present.getText()));
                    return;
                }
                // Any other result ends here without emitting anything.
                Object doNothing = DefaultValuesKt.getDO_NOTHING();
                return;
            case 1:
                ((ValueWrapper2) obj2).onNext((SummaryItemKind) obj);
                return;
            case 2:
                EhrSelectionObserver ehrSelectionObserver = (EhrSelectionObserver) obj2;
                EhrId ehrId = (EhrId) obj;
                NullChecks.checkNotNullParameter("this$0", ehrSelectionObserver);
                EhrId ehrId2 = ehrSelectionObserver.getSelectedEhrId();
                // A change signal goes out only when an earlier selection exists and differs. Null
                // then A emits nothing, A then A emits nothing, and A then B emits once. The new
                // id is stored afterwards, since storing it first would compare it with itself.
                if (ehrId2 != null && !NullChecks.areEqual(ehrId, ehrId2)) {
                    ehrSelectionObserver.resultHolder.onNext(ChangeSignal.INSTANCE);
                }
                ehrSelectionObserver.setSelectedEhrId(ehrId);
                return;
            case 3:
                EhrRepositoryImpl ehrRepositoryImpl = (EhrRepositoryImpl) obj2;
                Throwable th = (Throwable) obj;
                NullChecks.checkNotNullParameter("this$0", ehrRepositoryImpl);
                // Any error drops the cached EHR list; the throwable itself is not inspected.
                ehrRepositoryImpl.ehrListCache = null;
                return;
            case 5:
                PaymentsListViewModel paymentsListViewModel = (PaymentsListViewModel) obj2;
                Throwable th2 = (Throwable) obj;
                NullChecks.checkNotNullParameter("this$0", paymentsListViewModel);
                Timber.e(th2);
                NullChecks.checkParameterIsNotNull("error", th2);
                // The navigator turns the error into one item, which is wrapped in a one-element
                // list and emitted as the invoices value.
                List singletonListOf = CollectionsKt.listOf(paymentsListViewModel.getNavigator().fromError(th2));
                paymentsListViewModel.getInvoicesSubject().onNext(singletonListOf);
                return;
            case 6:
                SessionLifecycleCallbacks sessionLifecycleCallbacks = (SessionLifecycleCallbacks) obj2;
                PinCodeState pinCodeState = (PinCodeState) obj;
                NullChecks.checkNotNullParameter("this$0", sessionLifecycleCallbacks);
                // The secure window is on exactly when the PIN state is an EncodedPinCodeState and
                // off for every other state.
                sessionLifecycleCallbacks.setSecureWindowEnabled(pinCodeState instanceof PinCodeState.EncodedPinCodeState);
                return;
            case 7:
                ReferralDetailViewModel referralDetailViewModel = (ReferralDetailViewModel) obj2;
                Throwable th3 = (Throwable) obj;
                referralDetailViewModel.getClass();
                Timber.e(th3);
                // The logged error becomes a ZeroData state built by zeroDataView and set on the
                // detail subject.
                ReferralDetailState.ZeroData zeroData = new ReferralDetailState.ZeroData(referralDetailViewModel.zeroDataView.fromError(th3));
                referralDetailViewModel.referralDetailSubject.setValue(zeroData);
                return;
            case 8:
                ValueFunction valueFunction = (ValueFunction) obj2;
                Throwable th4 = (Throwable) obj;
                NullChecks.checkNotNullParameter("$onError", valueFunction);
                // Passes the throwable to the error callback held as the owner.
                valueFunction.invoke(th4);
                return;
            case 9:
                // Hands the ready file to the presenter's static handler.
                TelemedFileAttachmentPresenter.onFileReady((TelemedFileAttachmentPresenter) obj2, (File) obj);
                return;
            default:
                // Reached for 4 and for every index above 9 or below 0. It only null-checks the
                // owner and the state and changes nothing.
                OperationCareViewModel operationCareViewModel = (OperationCareViewModel) obj2;
                ContactsState contactsState = (ContactsState) obj;
                NullChecks.checkNotNullParameter("this$0", operationCareViewModel);
                contactsState.getClass();
                return;
        }
    }
}
