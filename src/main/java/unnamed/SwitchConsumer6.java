/*
 * Adapts several RxJava callbacks onto one Consumer class. The constructor stores a numeric
 * selector and a target object. Each accept call switches on the selector, casts the target and
 * the emitted item to the types that branch expects, and writes a derived state into holders on
 * the target. The instance keeps no mutable state of its own, and both fields are fixed at
 * construction, so one instance always runs the same branch. A target or item of an incompatible
 * type fails with ClassCastException inside accept.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceModel;
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoicesListModel;
import ru.syrivel.lk.summary.attachment.upload.model.SummaryAttachmentUploadViewModel;
import ru.syrivel.lk.survey.model.BaseSurveyViewModel;

import timber.log.Timber;

/* Shared consumer: switchId selects which callback runs on the target object. */
public final class SwitchConsumer6 implements Consumer {
    /**
     * Values 0 to 10 pick a case; any other value falls to the default branch, which expects a
     * BaseSurveyViewModel target. Case 4 stands in DepartmentsErrorConsumer
     * (contacts); case 1, for the missing ItemsLoader, is left out.
     */
    public final int switchId;
    /**
     * Receiver for the chosen branch, cast again on every accept call, so its runtime type must
     * match the type that the selector's branch expects.
     */
    public final Object target;

    /**
     * Nothing here ties switchId2 to obj, so a wrong pairing only shows up as a cast failure when
     * accept first runs.
     */
    public SwitchConsumer6(int switchId2, Object obj) {
        this.switchId = switchId2;
        this.target = obj;
    }

    @Override
    public final void accept(Object it) {
        switch (this.switchId) {
            case 0:
                // The argument is only cast and never read; every call resets the state to
                // Loading.
                ConfidentialRequestViewModel confidentialViewModel = (ConfidentialRequestViewModel) this.target;
                Disposable subscription = (Disposable) it;
                // Kotlin's parameter null guard throws here on a null target, before any state is
                // written.
                Intrinsics.checkNotNullParameter(confidentialViewModel, "this$0");
                confidentialViewModel.getState().setValue(BookingMode.Loading.INSTANCE);
                return;
            case 2:
                ((EhrSelectorViewModel) this.target).onEhrLoadResult((ScreenState8) it);
                return;
            case 3:
                DefaultZeroDataFactory zeroDataFactory = (DefaultZeroDataFactory) this.target;
                ContactsState contactsState = (ContactsState) it;
                Intrinsics.checkNotNullParameter(zeroDataFactory, "this$0");
                zeroDataFactory.setServiceContacts(contactsState);
                return;
            case 5:
                EmailEditViewModel emailViewModel = (EmailEditViewModel) this.target;
                LoadState listState = (LoadState) it;
                // Calling getClass acts only as a null check on the target: a null target throws
                // NullPointerException before the state is inspected.
                emailViewModel.getClass();
                // Only Empty and Error change the result; any other LoadState leaves it as it was.
                if (listState instanceof LoadState.Empty) {
                    emailViewModel.getResultSubject().setValue(LoadResult4.Empty.INSTANCE);
                    return;
                } else if (listState instanceof LoadState.Error) {
                    // The failure carries only the error's message, with null as its second
                    // argument.
                    emailViewModel.getResultSubject().setValue(new LoadResult4.Failure(((LoadState.Error) listState).getMessage(), null));
                    return;
                } else {
                    return;
                }
            case 6:
                SberPayInvoiceViewModel invoiceViewModel = (SberPayInvoiceViewModel) this.target;
                Throwable invoiceError = (Throwable) it;
                invoiceViewModel.getClass();
                // Wraps the Throwable itself rather than its message, so the holder keeps the
                // whole error.
                PaymentState.ErrorState failure = new PaymentState.ErrorState(invoiceError);
                invoiceViewModel.getStateHolder().setValue(failure);
                return;
            case 7:
                PaymentsLastOperationsViewModel operationsViewModel = (PaymentsLastOperationsViewModel) this.target;
                PaymentsInvoicesListModel lastOperations = (PaymentsInvoicesListModel) it;
                Intrinsics.checkNotNullParameter(operationsViewModel, "this$0");
                // Rejects a null list model under the name lastOperations before getInvoices is
                // called on it.
                Intrinsics.checkNotNullExpressionValue(lastOperations, "lastOperations");
                List<PaymentsInvoiceModel> invoices = lastOperations.getInvoices();
                // With two invoices, the mapped list is posted and the receipt state becomes
                // Pending. With zero invoices, a one-element list holding the zero-data empty
                // state is posted instead and the receipt state becomes Loading.
                if (!invoices.isEmpty()) {
                    StateHolder itemsSubject = operationsViewModel.getItemsHolder();
                    PaymentsInvoiceMapper paymentsInvoiceMapper = operationsViewModel.getPaymentsInvoiceMapper();
                    paymentsInvoiceMapper.getClass();
                    itemsSubject.postResult(paymentsInvoiceMapper.mapInvoicesWithData(invoices));
                    operationsViewModel.getMutableReceiptState().postResult(ReceiptState.Pending.INSTANCE);
                    return;
                }
                operationsViewModel.getItemsHolder().postResult(CollectionsKt.listOf(operationsViewModel.getZeroDataFactory().getEmptyState()));
                operationsViewModel.getMutableReceiptState().postResult(ReceiptState.Loading.INSTANCE);
                return;
            case 8:
                PediatricsCheckupDetailViewModel patientViewModel = (PediatricsCheckupDetailViewModel) this.target;
                Disposable patientSubscription = (Disposable) it;
                Intrinsics.checkNotNullParameter(patientViewModel, "this$0");
                // As in case 0, the subscription is only cast, and each subscribe sets the patient
                // state to Secondary.
                patientViewModel.patientState.setValue(SummaryItemKind.Secondary.INSTANCE);
                return;
            case 9:
                RequestCallDoctorViewModel callDoctorViewModel = (RequestCallDoctorViewModel) this.target;
                Throwable callDoctorError = (Throwable) it;
                // The call handler turns the error into a description, which becomes the payload
                // of the failure state.
                ProcessState.Failure callFailure = new ProcessState.Failure(callDoctorViewModel.getDoctorCallHandler().describe(callDoctorError));
                // The failure is written straight to the delegate's holder.
                callDoctorViewModel.getRequestCallDoctorStateHolder().set(callFailure);
                return;
            case 10:
                SummaryAttachmentUploadViewModel uploadViewModel = (SummaryAttachmentUploadViewModel) this.target;
                Integer count = (Integer) it;
                Intrinsics.checkNotNullParameter(uploadViewModel, "$this_run");
                // The count is checked for null before it is stored and then unboxed by intValue
                // below.
                Intrinsics.checkNotNullExpressionValue(count, "it");
                uploadViewModel.setUploadedCount(count);
                AnalyticsEventsFactory.SummaryUploadAttachmentsSource source = uploadViewModel.getSource();
                // A count of 3 or more dismisses the upload UI and tracks with false; any lower count
                // tracks with true and leaves the UI open.
                if (count.intValue() >= 3) {
                    uploadViewModel.getUiEvents().setValue(UiState5.Dismissed.INSTANCE);
                    uploadViewModel.trackUploadOpen(source, false);
                    return;
                }
                uploadViewModel.trackUploadOpen(source, true);
                return;
            default:
                // Error path: the cells are replaced by one zero-data cell built from the error,
                // and only after that is progress reset to Idle.
                BaseSurveyViewModel surveyViewModel = (BaseSurveyViewModel) this.target;
                Throwable error = (Throwable) it;
                Intrinsics.checkNotNullParameter(surveyViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(error, "error");
                surveyViewModel.getCellsSubject().setValue((List) CollectionsKt.listOf(surveyViewModel.getZeroDataState().fromError(error)));
                surveyViewModel.getProgressSubject().setValue(LoadState2.Idle.INSTANCE);
                return;
        }
    }
}
