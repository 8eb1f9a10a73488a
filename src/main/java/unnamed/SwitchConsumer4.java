/*
 * Serves as both an RxJava Consumer and an RxJava Function for many screens. The constructor
 * stores a branch index and a target, and accept or apply switches on the index, casts the target
 * and the emitted value to that body's types, and runs the body. Most accept bodies react to a
 * Disposable by setting a loading or reset state, to a Throwable by logging and setting an error
 * state, or to data by updating view-model state. The apply bodies map retrofit responses,
 * contacts state or errors to a result. The same index picks unrelated bodies in accept and apply,
 * so an index only has meaning together with the method the stream calls.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import renrerel.kotlin.datetime.model.DateModel;

import ru.syrivel.lk.ab.ABTestingProvider;
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData;
import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import ru.syrivel.lk.settings.model.SettingsViewModel;
import ru.syrivel.lk.telemed.room.model.TelemedRoomViewModel;

import timber.log.Timber;

/** Runs one of several consumer or function bodies, chosen by the branch index. */
public final class SwitchConsumer4 implements Consumer, Function {
    /**
     * Selects the body: accept handles 0 to 12 and apply handles 0 to 4, and every other value,
     * negatives included, falls to that method's default body.
     */
    public final int branch;
    /**
     * Receiver for the chosen body; its runtime type must match that branch's cast, otherwise
     * ClassCastException is thrown when the stream delivers a value.
     */
    public final Object target;
    
    public SwitchConsumer4(final int branch, final Object target) {
        this.branch = branch;
        this.target = target;
    }
    
    @Override
    public void accept(final Object o) {
        switch (this.branch) {
            // The Disposable is not used; subscribing replaces the settings cells with a one-item
            // list holding only LoadingCell2.
            case 12: {
                final SettingsViewModel settingsViewModel = (SettingsViewModel)this.target;
                final Disposable disposable = (Disposable)o;
                Intrinsics.checkNotNullParameter(settingsViewModel, "this$0");
                final List list = CollectionsKt.listOf(LoadingCell2.INSTANCE);
                settingsViewModel.getCellsLiveData().setValue(list);
                return;
            }
            case 11: {
                final PediatricsCheckupDetailViewModel patientStateViewModel = (PediatricsCheckupDetailViewModel)this.target;
                final Throwable t = (Throwable)o;
                // getClass() throws NullPointerException on a null target before anything else
                // runs; after that the error is logged and patient state becomes the Tertiary
                // kind.
                patientStateViewModel.getClass();
                Timber.e(t);
                final SummaryItemKind.Tertiary kind = SummaryItemKind.Tertiary.INSTANCE;
                patientStateViewModel.patientState.setValue(kind);
                return;
            }
            // The Disposable is not used; its arrival resets the receipt state to Cancelled.
            case 10: {
                final PaymentsLastOperationsViewModel paymentsLastOperationsViewModel = (PaymentsLastOperationsViewModel)this.target;
                final Disposable disposable2 = (Disposable)o;
                Intrinsics.checkNotNullParameter(paymentsLastOperationsViewModel, "this$0");
                final ReceiptState.Cancelled cancelled = ReceiptState.Cancelled.INSTANCE;
                paymentsLastOperationsViewModel.getMutableReceiptState().setValue(cancelled);
                return;
            }
            // Same pattern: the Disposable only triggers the Loading result on the questions
            // LiveData.
            case 9: {
                final FaqGroupViewModel faqGroupViewModel = (FaqGroupViewModel)this.target;
                final Disposable disposable3 = (Disposable)o;
                Intrinsics.checkNotNullParameter(faqGroupViewModel, "this$0");
                final LoadResult.Loading instance = LoadResult.Loading.INSTANCE;
                faqGroupViewModel.getQuestionsLiveData().setValue(instance);
                return;
            }
            // The emitted session is the connection options; connect receives the service itself,
            // the four chat event names and those options.
            case 8: {
                final ChatSocketService chatSocketService = (ChatSocketService)this.target;
                final Connection.Session session2 = (Connection.Session)o;
                Intrinsics.checkNotNullParameter(chatSocketService, "this$0");
                DebugLogKt.logMessage("Socket service: connecting...");
                final List events = CollectionsKt.listOf(new String[]{"messages_new", "chats_new", "chats_archived", "chats_prolonged"});
                Intrinsics.checkNotNullExpressionValue(session2, "options");
                chatSocketService.getSocket().connect(chatSocketService, events, session2);
                return;
            }
            case 7: {
                final TimedAutoRefresh timedAutoRefresh = (TimedAutoRefresh)this.target;
                // The Long value is ignored, so every emission, whatever its count, pushes Dismiss
                // into the subject.
                final Long n = (Long)o;
                Intrinsics.checkNotNullParameter(timedAutoRefresh, "this$0");
                final UiEvent.Dismiss instance2 = UiEvent.Dismiss.INSTANCE;
                timedAutoRefresh.getSubject().setValue(instance2);
                return;
            }
            case 6: {
                final InstructionsViewModel instructionsViewModel = (InstructionsViewModel)this.target;
                final Throwable t2 = (Throwable)o;
                instructionsViewModel.getClass();
                Timber.e(t2);
                // The error state wraps the zero-data view's empty state, so a failure shows that
                // placeholder content.
                final ScreenState3.ErrorState errorState = new ScreenState3.ErrorState(instructionsViewModel.getZeroDataView().getEmptyState());
                instructionsViewModel.getStateHolder().setValue(errorState);
                return;
            }
            case 5: {
                final EhrSelectorViewModel ehrListPresenter = (EhrSelectorViewModel)this.target;
                final AbstractStringValue abstractStringValue = (AbstractStringValue)o;
                Intrinsics.checkNotNullParameter(ehrListPresenter, "this$0");
                Intrinsics.checkNotNullExpressionValue(abstractStringValue, "ehrSelector");
                final List<Countable> items = ehrListPresenter.getItems();
                int n2 = 0;
                final ArrayList list = new ArrayList();
                // Replaces only the first selector item with the new one.
                for (final Countable next : items) {
                    // Example: items [A, S1, B, S2] with new S become [A, S, B, S2]; when no item
                    // is an AbstractStringValue, the copy equals the input and S is dropped.
                    if (n2 == 0 && next instanceof AbstractStringValue) {
                        list.add(abstractStringValue);
                        n2 = 1;
                    }
                    else {
                        list.add(next);
                    }
                }
                // A fresh list is passed, so the list returned by getItems() is not modified here.
                ehrListPresenter.showCells((List)list);
                return;
            }
            case 4: {
                final CheckupSources.PatientDataLoaded patientDataLoaded = (CheckupSources.PatientDataLoaded)this.target;
                final OptionalValue optional = (OptionalValue)o;
                Intrinsics.checkNotNullParameter(patientDataLoaded, "this$0");
                // An empty OptionalValue gives a null model, and patientData then keeps its
                // previous value.
                final EhrModel ehrModel = (EhrModel)optional.value;
                if (ehrModel != null) {
                    final long ehrId_9oMRRPU = ehrModel.getEhrId_9oMRRPU();
                    final String phone = ehrModel.getPhone();
                    final String patientRealName = ehrModel.getPatientRealName();
                    final DateModel birthDate = ehrModel.getBirthDate();
                    final PatientType patientTypeId = ehrModel.getPatientTypeId();
                    // The bonus flag is true only when isLoyaltyMember equals TRUE (so null counts
                    // as no) and the A/B provider enables LOYALTY_PROGRAM_BONUS_ENABLED_KEY; the
                    // provider is consulted only for members.
                    boolean b = false;
                    if (NullChecks.areEqual(ehrModel.isLoyaltyMember(), Boolean.TRUE)) {
                        if (patientDataLoaded.abTestingInteractor.getProvider().isEnabled(ABTestingProvider.BooleanParams.LOYALTY_PROGRAM_BONUS_ENABLED_KEY)) {
                            b = true;
                        }
                    }
                    // The argument order differs from the reads above: the name comes before the
                    // phone.
                    patientDataLoaded.patientData = new AppointmentPatientData(ehrId_9oMRRPU, patientRealName, phone, birthDate, patientTypeId, b);
                }
                return;
            }
            case 3: {
                final AppointmentRegistrationViewModel appointmentRegistrationViewModel = (AppointmentRegistrationViewModel)this.target;
                final Throwable t3 = (Throwable)o;
                appointmentRegistrationViewModel.getClass();
                // The throwable is logged with a fixed message, then the result handler describes
                // it and that text is loaded as the registration text.
                CoreUtils.logThrowable("Received an unspecified error during ESIA communication", t3);
                appointmentRegistrationViewModel.loadRegistrationText(appointmentRegistrationViewModel.getResultHandler().describe(t3));
                return;
            }
            // The emitted value is cast to List and handed straight to onAvailableDatesLoaded.
            case 2: {
                ((TimeChooseViewModel)this.target).onAvailableDatesLoaded((List)o);
                return;
            }
            case 1: {
                final AppointmentEventHandler appointmentEventHandler = (AppointmentEventHandler)this.target;
                final Disposable disposable4 = (Disposable)o;
                Intrinsics.checkNotNullParameter(appointmentEventHandler, "this$0");
                // Subscription sets the screen state to Loading; the Disposable itself is not
                // kept.
                final ScreenState11.Loading instance3 = ScreenState11.Loading.INSTANCE;
                appointmentEventHandler.screenState.setValue(instance3);
                return;
            }
            case 0: {
                final ConfidentialRequestViewModel confidentialRequestViewModel = (ConfidentialRequestViewModel)this.target;
                final Throwable t4 = (Throwable)o;
                // getClass() fails fast on a null target before any logging.
                confidentialRequestViewModel.getClass();
                // Only the logging call depends on this check; the state becomes Error in either
                // case.
                if (Timber.treeCount() > 0) {
                    Timber.e(t4, "Failed to send confidential request");
                }
                final BookingMode.Error instance4 = BookingMode.Error.INSTANCE;
                confidentialRequestViewModel.getState().setValue(instance4);
                return;
            }
            // The value must be a Throwable; it is logged first, then handleFatalError runs on the
            // telemed room view model.
            default: {
                Timber.e((Throwable)o);
                ((TelemedRoomViewModel)this.target).handleFatalError();
                return;
            }
        }
    }
    
    @Override
    public Object apply(final Object o) {
        switch (this.branch) {
            // checkNotNullParameter makes a null throwable fail with an exception instead of
            // reaching the logout.
            default: {
                final PinCodeViewModel pinCodeViewModel = (PinCodeViewModel)this.target;
                final Throwable t = (Throwable)o;
                Intrinsics.checkNotNullParameter(pinCodeViewModel, "this$0");
                Intrinsics.checkNotNullParameter(t, "it");
                // Every throwable leads to the same forced logout (true), and its result is returned.
                return pinCodeViewModel.getForceLogoutUseCase().getOwner().invoke(true);
            }
            // Cases 4 and 2 run the same adaptResponse on an AbstractResponseHandler; case 3
            // differs only in casting the target to AppointmentBannersMapper.
            case 4: {
                return ((AbstractResponseHandler)this.target).adaptResponse((retrofit2.Response)o);
            }
            case 3: {
                return ((AppointmentBannersMapper)this.target).adaptResponse((retrofit2.Response)o);
            }
            case 2: {
                return ((AbstractResponseHandler)this.target).adaptResponse((retrofit2.Response)o);
            }
            case 1: {
                final ServiceInfoRepository serviceInfoRepository = (ServiceInfoRepository)this.target;
                final ContactsState contactsState = (ContactsState)o;
                Intrinsics.checkNotNullParameter(serviceInfoRepository, "this$0");
                Intrinsics.checkNotNullParameter(contactsState, "model");
                // The repository's service info decorator turns the contacts state into the value
                // returned downstream.
                return serviceInfoRepository.getServiceInfoDecorator().resolveServiceName(contactsState);
            }
            case 0: {
                final CellListViewModel cellListViewModel = (CellListViewModel)this.target;
                final ContactsState contactsState2 = (ContactsState)o;
                Intrinsics.checkNotNullParameter(cellListViewModel, "this$0");
                Intrinsics.checkNotNullParameter(contactsState2, "serviceInfo");
                // Side effect only: the phone, formatted by getObdProvider(), becomes the error
                // message, and the function returns TRUE every time.
                cellListViewModel.setErrorMessage(cellListViewModel.getObdProvider().format(contactsState2.getPhone()));
                return Boolean.TRUE;
            }
        }
    }
}
