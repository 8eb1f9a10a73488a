/*
 * Routes one RxJava Consumer callback to many unrelated screens. The int id fixed at construction
 * picks a branch in accept, and the receiver captured with it is cast to the type that branch
 * expects. Each branch reads the accepted value, or ignores it, and pushes a result into the
 * receiver's subjects, relays, state holders or trackers. The only state is the two final fields,
 * and the id and receiver must be paired before the consumer is subscribed.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import renrerel.kotlin.exceptions.NoConnectionException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.addmedcard.view.AddMedCardFragment;
import ru.syrivel.lk.appointments.make.appointmentType.choose.model.ChooseAppointmentTypeViewModel;
import ru.syrivel.lk.apprating.common.AppRatingViewModelDelegate;
import ru.syrivel.lk.auth.password.recovery.sms.model.PasswordRecoverySmsCodeViewModel;
import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgram;
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult;
import ru.syrivel.lk.payments.list.model.LoyaltyInfo;
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel;
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis;

import timber.log.Timber;

// Routes an accepted value to the callback selected by id, acting on the captured receiver.
public final class DispatchingConsumer3 implements Consumer {
    /**
     * Selects the branch in accept and cannot change after construction.
     */
    public final int id;
    /**
     * Held as Object and cast separately in each branch, so a receiver that does not match the id
     * is detected only when accept runs.
     */
    public final Object receiver;

    /**
     * Checks nothing here, so a wrong pairing fails with ClassCastException on the first emission,
     * not at construction.
     */
    public DispatchingConsumer3(int id, Object receiver) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public final void accept(Object obj) {
        // Each id expects its own receiver type and value type, and a mismatch fails with
        // ClassCastException. Any id outside 0 to 14 falls to the default branch, which treats the
        // receiver as a DiagnosisDelegate. Id 12 stands in InvoiceDetailErrorConsumer, and falls to
        // the default branch here.
        switch (this.id) {
            case 0:
                AddMedCardFragment fragment = (AddMedCardFragment) this.receiver;
                Boolean isChecked = (Boolean) obj;
                MainEhrViewModel mainEhrViewModel = fragment.getViewModel();
                // The checkbox value goes to the view model's relay before the view is touched, so
                // the model is updated whichever way the field is then set.
                mainEhrViewModel.isEmpty().getRelay().accept(isChecked);
                // When checked, the patronymic field is disabled and cleared so no leftover text
                // remains. When unchecked, it is only re-enabled and keeps whatever it holds.
                if (isChecked.booleanValue()) {
                    ((TextInputEditText) fragment.requireView().findViewById(R.id.patronymicNameInputEditText)).setEnabled(false);
                    ((TextInputEditText) fragment.requireView().findViewById(R.id.patronymicNameInputEditText)).setText("");
                    return;
                } else {
                    ((TextInputEditText) fragment.requireView().findViewById(R.id.patronymicNameInputEditText)).setEnabled(true);
                    return;
                }
            case 1:
                ChooseAppointmentTypeViewModel chooseViewModel = (ChooseAppointmentTypeViewModel) this.receiver;
                // Ignores the value and replaces the doctors list with a one-element list holding
                // the loading cell.
                chooseViewModel.getDoctorsState().onNext(CollectionsKt.listOf(LoadingCell2.INSTANCE));
                return;
            case 2:
                ChoosePatientTypeViewModel patientTypeViewModel = (ChoosePatientTypeViewModel) this.receiver;
                // The accepted value is unused, so any emission triggers a reload.
                patientTypeViewModel.loadUserData();
                return;
            case 3:
                RecommendationsPresenter presenter = (RecommendationsPresenter) this.receiver;
                Throwable failure = (Throwable) obj;
                // The error message is built from both the failure and the presenter that will
                // show it.
                presenter.showError(new ErrorMessage(failure, presenter));
                return;
            case 4:
                AppRatingViewModelDelegate delegate = (AppRatingViewModelDelegate) this.receiver;
                // The throwable is turned into text by the delegate's error message factory, and
                // that text is sent as a Failure event.
                delegate.getEventSubject().onNext(new SurveyState.Failure(delegate.getErrorMessageFactory().describe((Throwable) obj)));
                return;
            case 5:
                PasswordRecoverySmsCodeViewModel recoveryViewModel = (PasswordRecoverySmsCodeViewModel) this.receiver;
                // The value is ignored. The validation state is set to -1 before Cancelled is
                // emitted on the profile source.
                recoveryViewModel.getValidationState().value = -1;
                recoveryViewModel.getProfileSource().onNext(UiState7.Cancelled.INSTANCE);
                return;
            case 6:
                ChatConversationViewModel chatViewModel = (ChatConversationViewModel) this.receiver;
                Throwable chatError = (Throwable) obj;
                // Logs first, then replaces the chat history with a single cell built from the
                // same throwable.
                CoreUtils.logThrowable("Error during chat details or messages", chatError);
                chatViewModel.historyStateSubject.onNext(new ChatHistoryState.ItemsUpdate(CollectionsKt.listOf(chatViewModel.cellsBuilder.getDelegate().fromError(chatError))));
                return;
            case 7:
                ((EhrRecordsStore) this.receiver).setRecords((List) obj);
                return;
            case 8:
                EhrNameEditor editor = (EhrNameEditor) this.receiver;
                Throwable editError = (Throwable) obj;
                // A lost connection posts NoConnection rather than an error message. All other failures
                // are mapped to text by the validator.
                if (editError instanceof NoConnectionException) {
                    // A lost connection posts NoConnection rather than error text.
                    editor.getState().postResult(EditEhrEvent.NoConnection.INSTANCE);
                    return;
                } else {
                    editor.getState().postResult(new EditEhrEvent.Error(editor.getValidator().describe(editError)));
                    return;
                }
            case 9:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.receiver;
                EhrModel ehrModel = (EhrModel) obj;
                // The record's email is pushed first, so the validate call that follows sees the
                // new value.
                profileViewModel.email.onNext(ehrModel.getEmail());
                profileViewModel.validate();
                return;
            case 10:
                ConsultationsViewModel consultationsViewModel = (ConsultationsViewModel) this.receiver;
                Throwable configError = (Throwable) obj;
                AnalyticsEvent lockScreen = AnalyticsEventsFactory.INSTANCE.getLockScreen();
                // Builds the parameters of the remote_config_initialization event, with time set
                // to unknown.
                Map params = AnalyticsParams.of("time", "unknown");
                consultationsViewModel.getResourceProvider().setListener(new AnalyticsEvent("remote_config_initialization", params));
                // The error is logged only when at least one Timber tree is planted. The analytics
                // call above runs either way.
                if (Timber.treeCount() > 0) {
                    Timber.e(configError, "Error during remote config waiting");
                    return;
                }
                return;
            case 11:
                SberPayInvoiceViewModel sberPayViewModel = (SberPayInvoiceViewModel) this.receiver;
                // Ignores the value and sets the loading state.
                sberPayViewModel.getStateHolder().setValue(PaymentState.LoadingState.INSTANCE);
                return;
            case 13:
                PaymentsListViewModel paymentsViewModel = (PaymentsListViewModel) this.receiver;
                LoyaltyProgramResult.Status status = (LoyaltyProgramResult.Status) obj;
                // Statuses other than Ok are ignored.
                if (status instanceof LoyaltyProgramResult.Status.Ok) {
                    LoyaltyProgramResult.Status.Ok ok = (LoyaltyProgramResult.Status.Ok) status;
                    // Any program other than NotConnected counts as connected, even one that is
                    // not a Member.
                    boolean isConnected = !(ok.getProgram() instanceof LoyaltyProgram.NotConnected);
                    LoyaltyProgram loyaltyProgram = ok.getProgram();
                    // Only a Member supplies a cashback percent. For any other program, null goes
                    // to intOrZero instead. For example, a Member with percent 5 gives
                    // intOrZero(5) and connected true.
                    LoyaltyProgram.Member member = loyaltyProgram instanceof LoyaltyProgram.Member ? (LoyaltyProgram.Member) loyaltyProgram : null;
                    paymentsViewModel.setLoyaltyInfo(new LoyaltyInfo(AppointmentHelpers.intOrZero(member != null ? Integer.valueOf(member.getCashbackPercent()) : null), isConnected));
                    // The no-loyalty event is tracked only for NotConnected, after the loyalty
                    // info has already been set.
                    if (ok.getProgram() instanceof LoyaltyProgram.NotConnected) {
                        GoogleAnalyticsEvent noLoyaltyProgramEvent = AppointmentAnalyticsEvents.INSTANCE.getNoLoyaltyProgramEvent();
                        paymentsViewModel.getAnalyticsTracker().trackEvent(noLoyaltyProgramEvent);
                    }
                    return;
                }
                return;
            case 14:
                PediatricsGrowthDetailViewModel pediatricsGrowthDetailViewModel = (PediatricsGrowthDetailViewModel) this.receiver;
                GrowthAction growthAction = (GrowthAction) obj;
                // Failure posts an Error that carries its message, Reset posts Idle, and any other
                // action posts nothing.
                if (growthAction instanceof GrowthAction.Failure) {
                    pediatricsGrowthDetailViewModel.recordState.postResult(new GrowthState.Error(((GrowthAction.Failure) growthAction).message));
                    return;
                } else {
                    // Reset is matched by equality with its singleton, not by type.
                    if (Objects.equals(growthAction, GrowthAction.Reset.INSTANCE)) {
                        pediatricsGrowthDetailViewModel.recordState.postResult(GrowthState.Idle.INSTANCE);
                        return;
                    }
                    return;
                }
            default:
                DiagnosisDelegate diagnosisDelegate = (DiagnosisDelegate) this.receiver;
                DiagnosisState diagnosisState = (DiagnosisState) obj;
                // Only Loaded states produce analytics. Any other state does nothing.
                if (diagnosisState instanceof DiagnosisState.Loaded) {
                    EventTracker tracker = diagnosisDelegate.getEventTracker();
                    Iterable diagnosesList = ((DiagnosisState.Loaded) diagnosisState).getDiagnosisList();
                    // Starts at the iterable's size if it is a collection, or 10 otherwise, then
                    // collects each diagnosis name.
                    ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(diagnosesList, 10));
                    Iterator iterator = diagnosesList.iterator();
                    while (iterator.hasNext()) {
                        names.add(((PotentialDiagnosis) iterator.next()).getName());
                    }
                    // Duplicate names collapse into one set entry, which is used only for
                    // membership checks.
                    Set nameSet = CollectionsKt.toSet(names);
                    // One event is tracked for each of the three fixed group names, whichever
                    // diagnoses are loaded. For example, if only the second name appears among the
                    // diagnoses, three events are sent and only the second carries the affirmative
                    // Availability value.
                    for (String group : (List<String>) CollectionsKt.listOf("Эндометриоз", "Диабет", "Гипертония")) {
                        AnalyticsEvent bannerLockScreen = AnalyticsEventsFactory.INSTANCE.getLockScreen();
                        boolean contains = nameSet.contains(group);
                        // Availability is chosen by whether this group's name is in the loaded
                        // name set.
                        Map bannerParams = MapsKt.mapOf(new Pair("Group", group), new Pair("Availability", contains ? "Да" : "Нет"));
                        tracker.track(new AnalyticsEvent("Target_Appointment Upcoming Screen_banner", bannerParams));
                    }
                    return;
                }
                return;
        }
    }
}
