/*
 * Adapts one-argument and two-argument RxJava callbacks onto whatever view model, repository or
 * view is held in target, with the integer fixed at construction choosing the branch that runs on
 * every call. Both fields are final and set once, so one instance always runs the same branch.
 * Each branch casts target to a type it expects without checking, so the id and target must be
 * paired correctly or the call fails with ClassCastException. Most branches emit a derived state
 * into a subject or holder of the target; others log an error, refresh, store tokens, track an
 * event or clear a cached value.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.EmptyList;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel;
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;
import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;
import ru.syrivel.lk.appointments.survey.questionnaireResult.model.QuestionnaireResultViewModel;
import ru.syrivel.lk.chat.list.model.ChatListViewModel;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate;
import ru.syrivel.lk.dashboard.model.DashboardViewModel;
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgram;
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult;
import ru.syrivel.lk.settings.model.SettingsViewModel;

import timber.log.Timber;

// Shared callback implementation; classId selects which behaviour runs against the captured target.
// (The merged gms Tasks continuation role, handleResult(Task) into a TaskCompletionSource, was dropped: no app code uses it.)
public final class CallbackDispatcher3 implements Consumer, BiConsumer {
    /**
     * Read by both accept methods; the two-argument method only tells 2 apart from everything
     * else, while the one-argument method handles 0 through 14 and sends any other id to the
     * loyalty-status branch.
     */
    public final int classId;
    /**
     * Receiver of the chosen behaviour; its runtime type must match what the branch for classId
     * casts it to.
     */
    public final Object target;

    public CallbackDispatcher3(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Both branches ignore the result and the throwable and only set a field on target to
        // null, so the same reset happens whether the upstream succeeded or failed.
        switch (this.classId) {
            case 2:
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
                Pair pair = (Pair) obj;
                Throwable th2 = (Throwable) obj2;
                dashboardViewModel.setNotificationsDisposable(null);
                return;
            default:
                // Any id other than 2 lands here, so the target must be the banner repository.
                AnnouncementBannerRepositoryImpl announcementBannerRepositoryImpl = (AnnouncementBannerRepositoryImpl) this.target;
                AnnouncementBannerModel announcementBannerModel = (AnnouncementBannerModel) obj;
                Throwable th = (Throwable) obj2;
                announcementBannerRepositoryImpl.setCachedBanner(null);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        // Only case 8 uses z: it is the value taken when the state matches one of the six listed
        // kinds.
        boolean z = true;
        // Assigned only in case 2, once per booking outcome, then emitted after the if chain.
        UiState viewState;
        switch (this.classId) {
            case 0:
                AddMedCardViewModel addMedCardViewModel = (AddMedCardViewModel) this.target;
                Throwable th = (Throwable) obj;
                // Logs first, then emits an error state built from a fixed localized message
                // rather than the throwable's text, so every failure shows the same wording.
                CoreUtils.logThrowable("Error during add a new med card", th);
                ScreenState.ErrorState errorState = new ScreenState.ErrorState(addMedCardViewModel.getResourcesManager().getString(R.string.error_while_sending_request));
                addMedCardViewModel.getErrorSubject().onNext(errorState);
                return;
            case 1:
                AppointmentDetailViewModel appointmentDetailViewModel = (AppointmentDetailViewModel) this.target;
                Disposable disposable = (Disposable) obj;
                // The argument is a Disposable, as passed when a subscription starts, so the cells
                // are replaced by a single loading cell before any data arrives.
                appointmentDetailViewModel.cellsSubject.onNext(CollectionsKt.listOf(LoadingCell2.INSTANCE));
                return;
            case 2:
                AppointmentConfirmViewModel appointmentConfirmViewModel = (AppointmentConfirmViewModel) this.target;
                AppointmentBookingError appointmentBookingError = (AppointmentBookingError) obj;
                // Maps each booking outcome to one UI state; only Success also sends analytics,
                // reports a counter attribute and sets navigation. An unknown subtype throws
                // NoWhenBranchMatchedException rather than leaving viewState unassigned.
                if (appointmentBookingError instanceof AppointmentBookingError.Success) {
                    AppointmentBookingError.Success success = (AppointmentBookingError.Success) appointmentBookingError;
                    AnalyticsEvent createAppointmentSuccess = AnalyticsEventsFactory.INSTANCE.createAppointmentSuccess(false, success.getAppointmentId(), appointmentConfirmViewModel.payer, appointmentConfirmViewModel.patientType.name(), appointmentConfirmViewModel.sessionId, appointmentConfirmViewModel.selectedSpeciality, success.getAppointmentType());
                    SessionService eventTracker = appointmentConfirmViewModel.sessionService;
                    eventTracker.setListener(createAppointmentSuccess);
                    // Reports the scheduled count from the counter source as the numeric attribute
                    // appointments_booked.
                    eventTracker.subscribe(new IdentityAttribute.NumberAttribute(appointmentConfirmViewModel.valueHolder.getCounterSource().getScheduledCount(), "appointments_booked"));
                    // A null access token or appointment type becomes an empty string and null
                    // discounts become an empty list, so Content never gets null for those three;
                    // price and bonus pass through unchanged.
                    appointmentConfirmViewModel.navigationSource.setValue(new AppointmentConfirmState.Content(success.getAccessToken() != null ? success.getAccessToken() : "", success.getAppointmentType() != null ? success.getAppointmentType() : "", success.getPrice(), success.getBonus(), success.getDiscountsInfo() != null ? success.getDiscountsInfo() : CollectionsKt.emptyList()));
                    viewState = UiState.Pending.INSTANCE;
                } else if (appointmentBookingError instanceof AppointmentBookingError.Idle) {
                    viewState = new UiState.ErrorMessage(appointmentConfirmViewModel.resources.getString(R.string.invalid_sms_code));
                } else if (appointmentBookingError instanceof AppointmentBookingError.Cancelled) {
                    viewState = UiState.Cancelled.INSTANCE;
                } else if (appointmentBookingError instanceof AppointmentBookingError.Failure) {
                    viewState = UiState.Dismissed.INSTANCE;
                } else if (appointmentBookingError instanceof AppointmentBookingError.Loading) {
                    viewState = UiState.Success.INSTANCE;
                } else if (appointmentBookingError instanceof AppointmentBookingError.Empty) {
                    ResourceProvider resourcesManager = appointmentConfirmViewModel.resources;
                    String string = resourcesManager.getString(R.string.confirm_appointment_limit_error);
                    // The limit comes from an integer resource and is formatted into the message
                    // together with the phone held by the view model.
                    String string2 = resourcesManager.getFormattedString(R.string.confirm_appointment_limit_error_message, resourcesManager.getInteger(R.integer.no_auth_limit_for_oz), appointmentConfirmViewModel.phone);
                    viewState = new UiState.ErrorMessage(string, string2);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // Reached by every branch that does not throw, so exactly one state is emitted per
                // outcome.
                appointmentConfirmViewModel.stateHolder.onNext(viewState);
                return;
            case 3:
                ((ScheduleViewModel) this.target).applySelectedDates((List) obj, null);
                return;
            case 4:
                BaseSearchViewModel baseSearchViewModel = (BaseSearchViewModel) this.target;
                Disposable disposable2 = (Disposable) obj;
                // Emitted when a subscription starts, as signalled by the Disposable argument.
                baseSearchViewModel.loadStateSubject.onNext(DoctorServicesState.Empty.INSTANCE);
                return;
            case 5:
                TimeChooseViewModel timeChooseViewModel = (TimeChooseViewModel) this.target;
                SectionModel sectionModel = (SectionModel) obj;
                timeChooseViewModel.setCachedDoctorDescription(sectionModel);
                return;
            case 6:
                QuestionnaireResultViewModel questionnaireResultViewModel = (QuestionnaireResultViewModel) this.target;
                List list = (List) obj;
                questionnaireResultViewModel.getStateHolder().setValue(list);
                return;
            case 7:
                ChangePasswordViewModel changePasswordViewModel = (ChangePasswordViewModel) this.target;
                Throwable th2 = (Throwable) obj;
                Timber.e(th2);
                // The same throwable is both logged and wrapped in UnhandledError for the screen
                // state.
                changePasswordViewModel.getStateWrapper().onNext(new UiState.UnhandledError(th2));
                return;
            case 8:
                ChatListViewModel chatListViewModel = (ChatListViewModel) this.target;
                AbstractPlaceholder chatListState = (AbstractPlaceholder) obj;
                // The nested ternary yields true when the state is any of the four ChatIdsState
                // kinds, Idle or EmptyChatsState; otherwise it yields whether the state equals
                // DefaultRequestHandler. The negation means hideError runs only when all seven
                // checks fail, for example for any other placeholder subclass.
                if (!((chatListState instanceof ChatIdsState.RecentChatIds ? true : chatListState instanceof ChatIdsState.ArchivedChatIds ? true : chatListState instanceof ChatIdsState.DefaultChatIds ? true : chatListState instanceof ChatIdsState.SelectedChatIds ? true : NullChecks.areEqual(chatListState, ScreenState10.Idle.INSTANCE) ? true : NullChecks.areEqual(chatListState, EmptyChatsState.INSTANCE)) ? NullChecks.areEqual(chatListState, DefaultRequestHandler.INSTANCE) : z)) {
                    chatListViewModel.getPagedEhrDelegate().hideError();
                    return;
                }
                return;
            case 9:
                androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshableScreen = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) this.target;
                // The emitted value plays no part; any emission stops the refresh indicator.
                refreshableScreen.setRefreshing(false);
                return;
            case 10:
                PagedSearchViewModelDelegate pagedSearchViewModelDelegate = (PagedSearchViewModelDelegate) this.target;
                String str4 = (String) obj;
                // Any emitted query string triggers a refresh; the string itself is not passed on.
                pagedSearchViewModelDelegate.refresh();
                return;
            case 11:
                PasswordChangeRepositoryImpl passwordChangeRepositoryImpl = (PasswordChangeRepositoryImpl) this.target;
                Object ehrState = obj;
                // Only MessageState2 carries tokens to store. Other states are ignored.
                if (ehrState instanceof ru.syrivel.lk.domain.auth.login.model.LoginResultModel.MessageState2) {
                    ru.syrivel.lk.domain.auth.login.model.LoginResultModel.MessageState2 messageState = (ru.syrivel.lk.domain.auth.login.model.LoginResultModel.MessageState2) ehrState;
                    // Saves a new token pair built from the access and refresh tokens carried by
                    // the message state.
                    passwordChangeRepositoryImpl.getUserSessionRepository().update(new AuthTokens2(messageState.getAccessToken(), messageState.getRefreshToken()));
                    return;
                }
                return;
            case 12:
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.target;
                Throwable th3 = (Throwable) obj;
                Timber.e(th3);
                // On error the items fall back to an empty list, so subscribers receive an empty
                // list instead of no update.
                onboardingViewModel.getItemsSubject().onNext(EmptyList.INSTANCE);
                return;
            case 13:
                FaqGroupViewModel2 faqGroupViewModel2 = (FaqGroupViewModel2) this.target;
                Pair pair = (Pair) obj;
                // The pair's first and second lists become the two lists of LoadedState in that
                // order; both are cast unchecked.
                faqGroupViewModel2.getStateSubject().onNext(new MedicalInfoState.LoadedState((List) pair.getFirst(), (List) pair.getSecond()));
                return;
            case 14:
                ((StateHolder) this.target).setValue((ScreenState5.ContentState) obj);
                return;
            default:
                // Every id outside 0 to 14 lands here, so this branch needs a SettingsViewModel
                // target.
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                LoyaltyProgramResult.Status status = (LoyaltyProgramResult.Status) obj;
                // Tracks the no-loyalty-program event only for an Ok status whose program is
                // NotConnected; any other status or program does nothing.
                if ((status instanceof LoyaltyProgramResult.Status.Ok) && (((LoyaltyProgramResult.Status.Ok) status).getProgram() instanceof LoyaltyProgram.NotConnected)) {
                    settingsViewModel.googleAnalyticsEventTracker.trackEvent(AppointmentAnalyticsEvents.INSTANCE.getNoLoyaltyProgramEvent());
                    return;
                }
                return;
        }
    }
}
