/*
 * Bundles RxJava callbacks for several view models and presenters behind one Consumer and one
 * Function. The index fixed at construction chooses the body, which casts target and the incoming
 * item to the types it expects. Callers must pair index, target type and stream type correctly,
 * because a mismatch fails only at run time with a ClassCastException. Error bodies turn a
 * Throwable into an error cell or error state, other consumer bodies update view state or start a
 * subscription, and apply bodies map ids, responses and requests into new values or streams.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.List;

import ru.syrivel.lk.ab.ABTestingProvider;
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent;
import ru.syrivel.lk.dashboard.model.DashboardViewModel;
import ru.syrivel.lk.data.auth.password.change.api.services.PasswordChangeApiService;
import ru.syrivel.lk.data.tests.repository.TestSubType;
import ru.syrivel.lk.data.tests.repository.TestType;
import ru.syrivel.lk.departments.common.delegates.BaseDepartmentsListViewModelDelegate;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

import timber.log.Timber;

/* Several callbacks in one class; index picks the body that runs. */
public final class ActionDispatcher4 implements io.reactivex.functions.Function, Consumer {

    /**
     * Selects the body in both accept and apply, and the same number means different things in
     * each: 1 handles schedule errors in accept but builds EhrRecords in apply.
     */
    public final int index;

    /* Object the selected callback works on. */
    public final Object target;

    public ActionDispatcher4(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    /**
     * Runs the selected body once per delivered item; each branch returns right after its work, so
     * no case falls through into the next.
     */
    @Override
    public void accept(Object item) {
        // The item type depends on index: a Disposable for the default (subscribe hook), a
        // Throwable for 1, 2 and 3, otherwise the type cast below. Case 0 (PatientSearchViewModel,
        // which stays out) is left out.
        switch (this.index) {
            case 1:
                ScheduleViewModel scheduleViewModel = (ScheduleViewModel) this.target;
                Throwable scheduleError = (Throwable) item;
                scheduleViewModel.getClass();
                // Logging is skipped when no Timber tree is planted, but the error cell below is
                // shown either way.
                if (Timber.treeCount() > 0) {
                    Timber.e(scheduleError, "Failed to handle doctor's schedule");
                }
                // The error is mapped by the state's zero-data factory into a one-element list,
                // which is what showCells takes.
                List scheduleErrors = java.util.Collections.singletonList(scheduleViewModel.getMainScheduleState().zeroDataFactory.fromError(scheduleError));
                scheduleViewModel.getMainScheduleState().showCells(scheduleErrors);
                return;
            case 2:
                RegistrationViewModel3 registrationViewModel3 = (RegistrationViewModel3) this.target;
                Throwable registrationError = (Throwable) item;
                registrationViewModel3.getClass();
                // Unlike case 1 this logs with no tree-count guard, then publishes the failure as
                // UnhandledError on resultState.
                Timber.e(registrationError);
                registrationViewModel3.resultState.setValue(new UiState.UnhandledError(registrationError));
                return;
            case 3:
                ErrorViewModel errorViewModel = (ErrorViewModel) this.target;
                Throwable loadError = (Throwable) item;
                // Same pattern as case 1, but the one-element error list goes into questionsState
                // and nothing is logged.
                List loadErrors = NavigationListsKt.singletonListOf(errorViewModel.getZeroDataFactory().fromError(loadError));
                errorViewModel.questionsState.set(loadErrors);
                return;
            case 4:
                BannerPresenter bannerPresenter = (BannerPresenter) this.target;
                List banners = (List) item;
                NullChecks.checkNotNullParameter("this$0", bannerPresenter);
                // A stored subscription means banner updates are already observed, so setup runs
                // only on the first call made while none is stored.
                if (bannerPresenter.getSubscription() == null) {
                    io.reactivex.Observable updates = bannerPresenter.getNavigator().updatesSource.bannersStream().observeOn(bannerPresenter.getScheduler().getAppointmentSource());
                    // Items go to SwitchedCallback2 with index 1 and errors to
                    // ConsumerFunctionAdapter 0; completion and subscription use RxJava's empty
                    // handlers.
                    LambdaObserver observer = new LambdaObserver<>(new SwitchedCallback2(1, bannerPresenter), new ConsumerFunctionAdapter(0), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                    updates.subscribe(observer);
                    // Both registrations follow subscribe; the reference stored by setSubscription
                    // is what the null check above reads on later calls.
                    bannerPresenter.addDisposable(observer);
                    bannerPresenter.setSubscription(observer);
                    return;
                }
                return;
            case 5:
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
                List achievements = (List) item;
                NullChecks.checkNotNullParameter("this$0", dashboardViewModel);
                NullChecks.checkNotNullParameter("achievements", achievements);
                // An empty list changes nothing. A non-empty one always sends both analytics
                // events, but reaches achievementsState only when the ACHIEVEMENTS_KEY flag is
                // enabled.
                if (!achievements.isEmpty()) {
                    GoogleAnalyticsEvent googleAnalyticsEvent = AppointmentAnalyticsEvents.INSTANCE.getCanShowAchievementsEvent();
                    dashboardViewModel.scheduler.trackEvent(googleAnalyticsEvent);
                    dashboardViewModel.surveyUseCase.track(new AnalyticsEvent("Can_show_achievements", null));
                    if (dashboardViewModel.self.getProvider().isEnabled(ABTestingProvider.BooleanParams.ACHIEVEMENTS_KEY)) {
                        dashboardViewModel.achievementsState.setValue(achievements);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                EhrRepositoryImpl profileEmailController = (EhrRepositoryImpl) this.target;
                LoadState loadState = (LoadState) item;
                NullChecks.checkNotNullParameter("this$0", profileEmailController);
                // Only the Loading state calls ehrSelector; every other LoadState is ignored.
                if (loadState instanceof LoadState.Loading) {
                    profileEmailController.ehrSelector.invoke();
                    return;
                }
                return;
            case 7:
                BaseDepartmentsListViewModelDelegate departmentsDelegate = (BaseDepartmentsListViewModelDelegate) this.target;
                List departments = (List) item;
                NullChecks.checkNotNullParameter("this$0", departmentsDelegate);
                NullChecks.checkParameterIsNotNull("departments", departments);
                // Stores the list reference itself, replacing any earlier one.
                departmentsDelegate.departments = departments;
                return;
            case 8:
                LoyaltyProgramViewModel loyaltyProgramViewModel = (LoyaltyProgramViewModel) this.target;
                EhrId ehrId = (EhrId) item;
                NullChecks.checkNotNullParameter("this$0", loyaltyProgramViewModel);
                NullChecks.checkParameterIsNotNull("ehrId", ehrId);
                // Passes 0 with the raw long inside the EhrId, so an id wrapping 42 calls
                // loadOperations(0, 42).
                loyaltyProgramViewModel.loadOperations(0, ehrId.getValue());
                return;
            case 9:
                SingleLiveEvent singleLiveEvent = (SingleLiveEvent) this.target;
                String message = (String) item;
                NullChecks.checkNotNullParameter("$liveData", singleLiveEvent);
                // Forwards each message unchanged to the captured live event.
                singleLiveEvent.setValue(message);
                return;
            default:
                ReferralDetailViewModel referralDetailViewModel = (ReferralDetailViewModel) this.target;
                io.reactivex.disposables.Disposable referralSubscription = (io.reactivex.disposables.Disposable) item;
                NullChecks.checkNotNullParameter("this$0", referralDetailViewModel);
                // Every index outside 1 to 9 lands here; it receives the Disposable at
                // subscription time, so the Loading state with the shared LoadingCell2 is set
                // before any result arrives.
                referralDetailViewModel.referralDetailSubject.setValue(new ReferralDetailState.Loading(LoadingCell2.INSTANCE));
                return;
        }
    }

    /**
     * Maps one item to a value chosen by index; cases 2 to 5 only delegate, while 0, 1 and the
     * default build EhrRecords or query badge data.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.index) {
            case 0:
                EhrSelectorViewModel ehrSelectorViewModel = (EhrSelectorViewModel) this.target;
                EhrId ehrId = (EhrId) obj;
                long ehrIdValue = ehrId.getValue();
                Object value = ehrSelectorViewModel.getEhrsLiveData().getValue();
                // A live value that is not EhrRecords counts as no data, just like a null or empty
                // list, and yields the shared EMPTY records.
                EhrRecords records = value instanceof EhrRecords ? (EhrRecords) value : null;
                List<EhrModel> ehrs = records != null ? records.getEhrs() : null;
                boolean noEhrs = ehrs == null || ehrs.isEmpty();
                if (noEhrs) {
                    return EhrRecords.Companion.getEMPTY();
                }
                // Otherwise the current list is kept and paired with the new id, so id 42 over two
                // records gives EhrRecords.of(42, those two).
                return EhrRecords.of(ehrIdValue, ehrs);
            case 1:
                List ehrsList = (List) this.target;
                EhrId selectedEhrId = (EhrId) obj;
                NullChecks.checkNotNullParameter("$ehrsList", ehrsList);
                NullChecks.checkParameterIsNotNull("selectedEhrId", selectedEhrId);
                // Unlike case 0 the captured list has no emptiness check, so an empty list reaches
                // EhrRecords.of as it is.
                return EhrRecords.of(selectedEhrId.getValue(), ehrsList);

            case 2:
                // Cases 2, 4 and 5 hand the raw Retrofit response to their mapper's adaptResponse
                // and return its result.
                return ((GatewayIdResolver) this.target).adaptResponse((retrofit2.Response) obj);

            case 3:
                // Turns each password change request into the result of the service call.
                return ((PasswordChangeApiService) this.target).requestPasswordChange((ChangePasswordRequest) obj);
            case 4:
                return ((BookingModeMapper) this.target).adaptResponse((retrofit2.Response) obj);
            case 5:
                return ((BannerGroupMapper2) this.target).adaptResponse((retrofit2.Response) obj);

            case 6:
                ValueFunction examPredicateFunction = (ValueFunction) this.target;
                Object filterItem = obj;

                NullChecks.checkNotNullParameter("$tmp0", examPredicateFunction);
                // The invoked result must be a Boolean; anything else fails this cast with
                // ClassCastException.
                return (Boolean) examPredicateFunction.invoke(filterItem);
            default:
                EhrBadgeDependencies ehrBadgeDependencies = (EhrBadgeDependencies) this.target;
                Optional optional = (Optional) obj;
                NullChecks.checkNotNullParameter("this$0", ehrBadgeDependencies);
                NullChecks.checkNotNullParameter("ehr", optional);
                // The Optional must carry a value; its payload is checked non-null, then cast to
                // EhrModel to read the id.
                Object ehrValue = optional.getValue();

                NullChecks.checkNotNull(ehrValue);

                long badgeEhrId = ((EhrModel) ehrValue).getEhrId_9oMRRPU();
                TestCountLoader newBadgeRepository = ehrBadgeDependencies.getNewBadgeRepository();
                newBadgeRepository.getClass();
                // The request pairs the ehr id with the "TESTS" category, the hearing test type
                // and badge subtype names, and true; the repository's query result is returned
                // unchanged.
                BadgeRequest request = new BadgeRequest(badgeEhrId, "TESTS", TestType.HEARING_TEST.toString(), TestSubType.BADGE.toString(), true);
                return newBadgeRepository.getRepository().sendQuery(request);

        }
    }
}
