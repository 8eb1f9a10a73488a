/*
 * Routes callback calls for many screens through one class: the constructor fixes an integer id
 * and a receiver, and each accept or apply call switches on that id, casts the receiver and the
 * argument to that branch's types and runs its logic. accept pushes results or errors into state
 * the receiver owns, such as live values, storage or a pending picker record. apply turns its
 * argument into a value returned to the caller, mostly by delegating to the receiver. Both fields
 * are final, so an instance always runs the same branch, and a receiver of the wrong type fails
 * with ClassCastException at the cast.
 */
package unnamed;

import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import renrerel.kotlin.datetime.model.DateModel;

import kotlin.Pair;

import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel;
import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel;
import ru.syrivel.lk.common.login.view.BaseLoginFragment;
import ru.syrivel.lk.data.common.sharing.DownloadGateway;
import ru.syrivel.lk.domain.chat.conversation.exception.SendMessageToArchivedChatException;
import ru.syrivel.lk.domain.chat.list.model.ChatStatusModel;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.payments.detail.model.PaymentsInvoiceDetailViewModel;
import ru.syrivel.lk.pediatrics.growth.detail.view.PediatricsGrowthDetailArgument;

// Shared callback whose behaviour is selected by id; the receiver holds the captured owner object.
public final class CallbackDispatcher implements CallbackFunction, ResultConsumer {
    /**
     * Branch selector: accept handles 0 to 7 and sends any other value, negatives included, to its
     * default branch, while apply does the same for 0 to 5.
     */
    public final int id;
    /**
     * Typed as Object because each branch casts it to a different owner type.
     */
    public final Object receiver;

    public CallbackDispatcher(int id, Object receiver) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public void accept(Object t) {
        int id = this.id;
        Object receiver = this.receiver;
        switch (id) {
            case 0:
                {
                    AppointmentDetailViewModel model = (AppointmentDetailViewModel) receiver;
                    Throwable e = (Throwable) t;
                    // The raw error is logged first, then mapped to display text and published
                    // once as a ShowError event.
                    AppLogger.error("Appointment cancel error", e);
                    String message = model.errorMapper.map(e);
                    AppointmentDetailEvent.ShowError event = new AppointmentDetailEvent.ShowError(message);
                    model.events.setValue(event);
                    return;
                }
            case 1:
                {
                    StateViewModel viewModel = (StateViewModel) receiver;
                    // The result is cast but never read, so any successful result simply moves the
                    // screen state to Completed.
                    ActionResult result = (ActionResult) t;
                    ScreenState.Completed completed = ScreenState.Completed.INSTANCE;
                    viewModel.state.setValue(completed);
                    return;
                }
            case 2:
                {
                    ServiceInfoViewModel viewModel = (ServiceInfoViewModel) receiver;
                    ServiceInfo serviceInfo = (ServiceInfo) t;
                    String text = viewModel.serviceInfoFormatter.format(serviceInfo);
                    // Pairs the formatted text with the raw value so observers get both from a
                    // single update.
                    Pair pair = new Pair<>(text, serviceInfo.value);
                    viewModel.serviceInfo.setValue(pair);
                    return;
                }
            case 3:
                {
                    ChatConversationViewModel model = (ChatConversationViewModel) receiver;
                    Throwable e = (Throwable) t;
                    // Only an archived-chat failure changes the chat status, while every error,
                    // this one included, is still logged and reported below.
                    if (e instanceof SendMessageToArchivedChatException) {
                        ChatStatusModel status = ChatStatusModel.ARCHIVED;
                        model.chatStatus.setValue(status);
                    }
                    ErrorReporter.log("Message retry sending error", e);
                    ErrorReporter.report("Message retry sending error", e);
                    return;
                }
            case 4:
                {
                    BaseLoginFragment fragment = (BaseLoginFragment) receiver;
                    Boolean loading = (Boolean) t;
                    fragment.setLoading(loading);
                    return;
                }
            case 5:
                {
                    AnnouncementBannerDelegate delegate = (AnnouncementBannerDelegate) receiver;
                    Payload payload = (Payload) t;
                    BannerStorage bannerStorage = delegate.bannerStorage;
                    Payload stored = bannerStorage.get();
                    // Writes only when the new payload has a non-empty message and differs from
                    // the stored one, so an equal payload causes no write and an empty message
                    // never replaces what is stored.
                    if (!StringUtils.isNullOrEmpty(payload.message)
                            && !Objects.equals(stored, payload)) {
                        bannerStorage.save(payload);
                    }
                    return;
                }
            case 6:
                {
                    // The receiver is cast to MutableLiveDataDelegate but used only through
                    // LiveDataDelegate's setValue.
                    LiveDataDelegate liveDataDelegate = (MutableLiveDataDelegate) receiver;
                    List list = (List) t;
                    liveDataDelegate.setValue(list);
                    return;
                }
            case 7:
                {
                    PaymentsInvoiceDetailViewModel model = (PaymentsInvoiceDetailViewModel) receiver;
                    List list = (List) t;
                    model.items.setValue(list);
                    return;
                }
            default:
                {
                    // Builds date-picker parameters for a growth record; the optional may hold no
                    // EHR, in which case birthDate stays null.
                    GrowthViewModel viewModel = (GrowthViewModel) receiver;
                    OptionalValue optional = (OptionalValue) t;
                    EhrModel ehr = (EhrModel) optional.value;
                    // Stays null when there is no argument or the argument has no dates, so no
                    // collection is passed on.
                    Collection disabledDates = null;
                    DateModel birthDate = ehr != null ? ehr.getBirthDate() : null;
                    Calendar calendar = viewModel.selectedDate;
                    DateModel selectedDate = calendar != null ? new DateModel(calendar) : null;
                    PediatricsGrowthDetailArgument argument = viewModel.argument;
                    if (argument != null) {
                        Set<DateModel> dates = argument.dates;
                        if (dates != null) {
                            // The argument's dates go through
                            // kotlin.collections.S0pL2XZBZA4.kQFqiKWZ0Z and are checked as mutable
                            // before the selected date is removed; for dates {d1, d2} with d1
                            // selected the result is {d2}, and with no selection null is removed.
                            disabledDates = kotlin.collections.S0pL2XZBZA4.kQFqiKWZ0Z(dates);
                            MutableChecks.ensureMutable(disabledDates);
                            disabledDates.remove(selectedDate);
                        }
                    }
                    // Birth date and the current time bound the picker; the result is stored on
                    // the view model rather than emitted.
                    viewModel.pendingRecord = new DatePickerParams(birthDate, new DateModel(System.currentTimeMillis()),
                            disabledDates);
                    return;
                }
        }
    }

    @Override
    public Object apply(Object t) {
        int id = this.id;
        Object receiver = this.receiver;
        switch (id) {
            case 0:
                {
                    // Cast to AnalyzesDownloadGateway but called through DownloadGateway, passing
                    // the analysis id, name and type and returning whatever download returns.
                    DownloadGateway gateway = (AnalyzesDownloadGateway) receiver;
                    Analysis analysis = (Analysis) t;
                    String analysisId = analysis.id;
                    return gateway.download(analysisId, analysis.name, analysis.type);
                }
            case 1:
                {
                    ChatMessagesSource source = (ChatMessagesSource) receiver;
                    List messages = (List) t;
                    // Returns the caching call's result so the messages step can continue from it.
                    return source.interactor.cacheMessages(messages);
                }
            case 2:
                // Ids 2, 3, 5 and the default each forward the same RequestParams to a different
                // receiver type's process.
                return ((RequestProcessor) receiver).process((RequestParams) t);
            case 3:
                return ((RequestExecutor) receiver).process((RequestParams) t);
            case 4:
                {
                    CounterRepositoryCombiner combiner = (CounterRepositoryCombiner) receiver;
                    // Unwraps the EHR id to a long so the mapper captures only the number.
                    long ehrId = ((EhrId) t).value;
                    LoyaltyFlow flow = combiner.settings.createFlow();
                    // Each call creates a fresh flow from settings and maps it with an
                    // EhrIdCallback that holds this id, passing 0 as the second argument.
                    EhrIdCallback mapper = new EhrIdCallback(ehrId, 0);
                    return new MappedFlow<>(flow, mapper);
                }
            case 5:
                return ((RequestHandler) receiver)
                        .process((RequestParams) t);
            default:
                return ((RequestResolver) receiver).process((RequestParams) t);
        }
    }
}
