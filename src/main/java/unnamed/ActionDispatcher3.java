/*
 * Adapts RxJava consumer callbacks for several view models, presenters and a repository into one
 * class, choosing the handler by the kind given at construction. The constructor fixes kind and
 * payload; accept then casts payload to the receiver type and the incoming value to what that
 * branch expects. That value is a Throwable for error branches, a Disposable for subscribe
 * branches, a Pair, a RefreshEvent or a LoadState. A kind paired with the wrong payload or value
 * type fails with ClassCastException when accept runs.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import renrerel.kotlin.exceptions.NoConnectionException;
import renrerel.kotlin.exceptions.ServiceUnavailableException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel;
import ru.syrivel.lk.appointments.make.appointmentCategories.model.ChooseAppointmentCategoriesViewModel;
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;
import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel;
import ru.syrivel.lk.summary.attachment.list.model.SummaryAttachmentListViewModel;

import timber.log.Timber;

/* Consumer that runs one of several callbacks, picked by kind, against the payload object. */
// (Kind 11, another version's error binding of FingerprintActivationViewModel, is left out.)
public final class ActionDispatcher3 implements Consumer {
    /**
     * Selects the branch in accept; any value other than 0 through 10 falls to the attachment-list
     * branch.
     */
    public final int kind;
    /**
     * Receiver of the chosen branch; its required type depends on kind, and accept casts it
     * without checking.
     */
    public final Object payload;

    public ActionDispatcher3(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.payload;
        // Both kind and payload are fixed at construction, so one instance always runs the same
        // branch.
        switch (i) {
            case 0:
                AppointmentDetailViewModel appointmentDetailViewModel = (AppointmentDetailViewModel) obj2;
                Throwable th = (Throwable) obj;
                // getClass acts as a null check: a null payload throws NullPointerException before
                // anything is logged.
                appointmentDetailViewModel.getClass();
                Timber.e(th);
                // Connection and service-unavailable errors, or a missing service phone, show the
                // empty-state cell; any other error only sets the loading flag to true.
                if ((th instanceof NoConnectionException) || (th instanceof ServiceUnavailableException) || appointmentDetailViewModel.servicePhone == null) {
                    appointmentDetailViewModel.cellsSubject.onNext(NavigationListsKt.singletonListOf(appointmentDetailViewModel.getView().getEmptyState()));
                } else {
                    appointmentDetailViewModel.loadingSubject.onNext(Boolean.TRUE);
                }

                return;
            case 1:
                ChooseAppointmentCategoriesViewModel chooseAppointmentCategoriesViewModel = (ChooseAppointmentCategoriesViewModel) obj2;
                Pair pair = (Pair) obj;
                // Throws NullPointerException on a null payload, so no state is touched.
                Intrinsics.checkNotNullParameter(chooseAppointmentCategoriesViewModel, "this$0");
                List list = (List) pair.getFirst();
                FeatureToggles featureToggles = (FeatureToggles) pair.getSecond();
                ArrayList arrayList = new ArrayList();
                // Filters categories: ANALYZES is kept only when the analyzes-banner toggle is on,
                // and every other type is always kept. Example: [OFFLINE, ANALYZES, ONLINE] with
                // the toggle off leaves [OFFLINE, ONLINE].
                for (Object obj3 : list) {
                    boolean z;
                    switch (((AppointmentCategoryItem) obj3).getId()) {
                        case ANALYZES:
                            z = featureToggles.getMakeAppointmentAnalyzesBanner();
                            break;
                        default:
                            z = true;
                            break;
                    }
                    if (z) {
                        arrayList.add(obj3);
                    }
                }
                chooseAppointmentCategoriesViewModel.cellsBuilder.getClass();
                // Presizes the result list to the filtered count, so the two-item example above
                // allocates capacity 2.
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    AppointmentCategoryItem appointmentCategoryItem = (AppointmentCategoryItem) it.next();
                    AppointmentCategoryTypeModel appointmentCategoryTypeModel = appointmentCategoryItem.getId();
                    String str = appointmentCategoryItem.getLabel();
                    String str2 = appointmentCategoryItem.getDescription();
                    String str3 = appointmentCategoryItem.getSubtitle();

                    // The local i is reused for the drawable id; the outer switch has already read
                    // the kind, so overwriting it does not change the branch taken.
                    switch (appointmentCategoryTypeModel) {
                        case OFFLINE:
                            i = R.drawable.ic_appointment_type_offline;
                            break;
                        case ONLINE:
                            i = R.drawable.ic_appointment_type_online;
                            break;
                        case DIAGNOSTIC:
                            i = R.drawable.ic_appointment_type_diagnostic;
                            break;
                        // ANALYZES and COVID_TEST share one icon.
                        case ANALYZES:
                        case COVID_TEST:
                            i = R.drawable.ic_appointment_type_analyzes;
                            break;
                        case COSMETOLOGY:
                            i = R.drawable.ic_appointment_type_cosmetology;
                            break;
                        case COVID_VACCINATION:
                            i = R.drawable.ic_appointment_type_covid_vaccination;
                            break;
                        // A category type without an icon here throws NoWhenBranchMatchedException
                        // and aborts the whole list, so a new type needs a case.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    arrayList2.add(new ChooseAppointmentCategoryCell(appointmentCategoryTypeModel, str, str2, str3, i));
                }
                chooseAppointmentCategoriesViewModel.bookingModesSubject.onNext(arrayList2);
                return;
            case 2:
                ChooseClinicPresenter chooseClinicPresenter = (ChooseClinicPresenter) obj2;
                Throwable th2 = (Throwable) obj;
                chooseClinicPresenter.getClass();
                Timber.e(th2);
                // The zero-data factory turns the error into the screen's placeholder content.
                chooseClinicPresenter.getCellsHolder().postResult(new Cells.ZeroData(chooseClinicPresenter.getZeroDataFactory().fromError(th2)));
                return;
            case 3:
                ScheduleViewModel scheduleViewModel = (ScheduleViewModel) obj2;
                io.reactivex.disposables.Disposable subscriptionToken = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(scheduleViewModel, "this$0");
                // Runs on subscription and shows a single loading cell until results replace it;
                // the Disposable itself is not used.
                scheduleViewModel.getMainScheduleState().showCells(java.util.Collections.singletonList(LoadingCell2.INSTANCE));
                return;
            case 4:
                BaseSearchViewModel baseSearchViewModel = (BaseSearchViewModel) obj2;
                Throwable th3 = (Throwable) obj;
                // The error formatter turns the throwable into the text carried by the Failure
                // state.
                String format = baseSearchViewModel.errorFormatter.describe(th3);
                baseSearchViewModel.loadStateSubject.onNext(new DoctorServicesState.Failure(format));
                return;
            case 5:
                RegistrationViewModel3 registrationViewModel3 = (RegistrationViewModel3) obj2;
                io.reactivex.disposables.Disposable subscriptionToken2 = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(registrationViewModel3, "this$0");
                // Signals Loading as soon as the request is subscribed.
                registrationViewModel3.resultState.onNext(UiState.Loading.INSTANCE);
                return;
            case 6:
                ChatConversationViewModel chatConversationViewModel = (ChatConversationViewModel) obj2;
                Throwable th4 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(chatConversationViewModel, "this$0");
                // Clearing this flag lets history loading start again after the error.
                chatConversationViewModel.loadingHistory = false;
                Intrinsics.checkNotNullExpressionValue(th4, "error");
                CoreUtils.logThrowable("Failed to mark messages as read", th4);
                CoreUtils.reportError("Failed to mark messages as read", th4);
                return;
            case 7:
                EhrSelectorViewModel ehrSelectorViewModel = (EhrSelectorViewModel) obj2;
                RefreshEvent refreshEvent = (RefreshEvent) obj;
                Intrinsics.checkNotNullParameter(ehrSelectorViewModel, "this$0");
                // Any refresh event triggers a full refresh; the event's contents are ignored.
                ehrSelectorViewModel.refresh();
                return;
            case 8:
                LoginViewModel loginViewModel = (LoginViewModel) obj2;
                Throwable th5 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                // Any login error ends in a Dismiss screen event, whatever its type.
                loginViewModel.getDecisionSubject().onNext(ScreenEvent2.Dismiss.INSTANCE);
                return;
            case 9:
                ErrorViewModel errorViewModel = (ErrorViewModel) obj2;
                io.reactivex.disposables.Disposable subscriptionToken3 = (io.reactivex.disposables.Disposable) obj;

                Intrinsics.checkNotNullParameter(errorViewModel, "this$0");
                // Replaces the question list with one loading cell when the request is subscribed.
                errorViewModel.questionsState.set(NavigationListsKt.singletonListOf(
LoadingCell2.INSTANCE));
                return;
            case 10:
                EhrRepositoryImpl ehrRepositoryImpl = (EhrRepositoryImpl) obj2;
                LoadState loadState = (LoadState) obj;
                Intrinsics.checkNotNullParameter(ehrRepositoryImpl, "this$0");
                // Only the Loading state invokes ehrSelector; every other load state is ignored.
                if (loadState instanceof LoadState.Loading) {
                    ehrRepositoryImpl.ehrSelector.invoke();
                    return;
                }
                return;
            default:
                SummaryAttachmentListViewModel summaryAttachmentListViewModel = (SummaryAttachmentListViewModel) obj2;
                Throwable th6 = (Throwable) obj;
                summaryAttachmentListViewModel.getClass();
                String message = th6.getMessage();
                // A throwable with no message gives an empty string, so Empty always receives
                // non-null text.
                if (message == null) {
                    message = "";
                }
                summaryAttachmentListViewModel.getMessagesState().setValue(new LoadResult2.Empty(message));
                String message2 = th6.getMessage();
                new RemoveAttachmentResult.Error(message2 != null ? message2 : "");
                return;
        }
    }
}
