/*
 * Implements an RxJava Consumer whose accept method branches on the index fixed at construction.
 * context0 is the captured owner, such as a view model, presenter, state holder or live event.
 * context1 is the emitted value, and each branch casts both to the types it expects, so an index
 * paired with the wrong owner fails with ClassCastException at the first cast. Most branches push
 * a state or value into a subject, holder or live data on the owner; case 1 fills in appointment
 * details and case 10 starts a dashboard reload.
 */
package unnamed;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Set;

import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel;
import ru.syrivel.lk.appointments.make.appointmentCategories.model.ChooseAppointmentCategoriesViewModel;
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;
import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;
import ru.syrivel.lk.chat.list.model.ChatListViewModel;
import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate;
import ru.syrivel.lk.dashboard.model.DashboardViewModel;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentFullModel;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

// Several callbacks share this class; index selects the one that runs.
// (The merged Firebase task-continuation role, then(), was dropped: no app code uses it here.)
// The BiConsumer role moved out: PaymentsLoadingDoneConsumer.
public final class DispatchConsumer implements io.reactivex.functions.Consumer {

    /**
     * index picks the branch in each callback; in accept(Object) any value outside 1 to 14 runs
     * the default branch (index 0, for the missing EventViewModel, is left out).
     */
    public final int index;
    /**
     * The owner captured at construction; every branch casts it to its own type, so it has to
     * match index.
     */
    public final Object context0;

    public DispatchConsumer(int index, Object context0) {
        this.index = index;
        this.context0 = context0;
    }

    @Override
    public void accept(Object context1) {
        // index is final, so one instance runs the same branch for every emission it receives.
        switch (index) {
            case 1: {
                AppointmentDetailViewModel viewModel0 = (AppointmentDetailViewModel) context0;
                AppointmentDetailViewModel.AppointmentData appointmentData = (AppointmentDetailViewModel.AppointmentData) context1;
                NullChecks.checkNotNullParameter("this$0", viewModel0);

                // patientData is derived from the selected EHR; the same EHR's id is then used for
                // the canCheckIn test below.
                viewModel0.patientData = FragmentUtils2.toAppointmentPatientData(appointmentData.getSelectedEhr());

                // canCheckIn is true exactly when the selected EHR id appears in
                // paymentsDebts' EHR ids (serviceWithDebtEhrs).
                boolean contains = appointmentData.getPaymentsDebts().getServiceWithDebtEhrs().contains(appointmentData.getSelectedEhr().getEhrId_9oMRRPU());
                viewModel0.canCheckIn = contains;

                viewModel0.clinicLocation = appointmentData.getLocation().getValue();
                FeatureToggles toggles = appointmentData.getToggles();
                // The toggles and the model both pass this check, reported under the name
                // "<set-?>", before they are stored on the view model.
                NullChecks.checkNotNullParameter("<set-?>", toggles);
                viewModel0.features = toggles;
                AppointmentFullModel model = appointmentData.getAppointmentFullModel();
                NullChecks.checkNotNullParameter("<set-?>", model);
                viewModel0.appointmentModel = model;
                // department is read from the stored model, and location from that department, so
                // location depends on department being assigned first.
                viewModel0.department = model.getDepartment();
                viewModel0.location = viewModel0.department.getLocation();
                return;
            }
            case 2: {
                ChooseAppointmentCategoriesViewModel viewModel0 = (ChooseAppointmentCategoriesViewModel) context0;
                Boolean isUserAuthorized = (Boolean) context1;
                // The Boolean reaches isUserAuthorizedSubject unchanged; no null check is made
                // here.
                viewModel0.isUserAuthorizedSubject.onNext(isUserAuthorized);
                return;
            }
            case 3: {
                Disposable disposable = (Disposable) context1;
                ChooseClinicPresenter presenter0 = (ChooseClinicPresenter) context0;
                NullChecks.checkNotNullParameter("this$0", presenter0);
                // Takes the first cell of the presenter's current Cells; a null Cells, a null list
                // and an empty list all leave cell null.
                StateHolder handler = presenter0.getCellsHolder();
                Cells cells = (Cells) handler.getDelegate();
                Countable cell = null;
                if (cells != null) {
                    List<Countable> cellItemList = cells.getCells();
                    if (cellItemList != null) {
                        cell = kotlin.collections.CollectionsKt.firstOrNull(cellItemList);
                    }
                }
                // A null cell fails instanceof, so a missing or empty list also posts Cells.Empty;
                // only a leading DepartmentCell keeps the current cells.
                if (!(cell instanceof DepartmentCell)) {
                    handler.postResult(Cells.Empty.INSTANCE);
                }
                return;
            }
            case 4: {
                AppointmentConfirmViewModel viewModel0 = (AppointmentConfirmViewModel) context0;
                Disposable disposable0 = (Disposable) context1;
                NullChecks.checkNotNullParameter("this$0", viewModel0);
                // Emits UiState.Loading to the confirm screen's stateHolder each time this branch
                // runs.
                UiState.Loading state = UiState.Loading.INSTANCE;
                viewModel0.stateHolder.onNext(state);
                return;
            }
            case 5: {
                Disposable disposable = (Disposable) context1;
                ScheduleViewModel viewModel = (ScheduleViewModel) context0;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                // The main schedule is shown as a one-element list that holds only LoadingCell2.
                List result = java.util.Collections.singletonList(LoadingCell2.INSTANCE);
                viewModel.getMainScheduleState().showCells(result);
                return;
            }
            case 6: {
                TimeChooseViewModel viewModel = (TimeChooseViewModel) context0;
                // context1 must be a Throwable; it goes to showError unchanged.
                viewModel.showError((Throwable) context1);
                return;
            }
            case 7: {
                ChangePasswordViewModel viewModel0 = (ChangePasswordViewModel) context0;
                EhrState state = (EhrState) context1;
                viewModel0.getClass();
                // An ErrorState maps to UiState.ErrorMessage carrying its message. Every other
                // EhrState, and also null (which fails instanceof), maps to UiState.Pending.
                boolean isError = state instanceof EhrState.ErrorState;
                ValueWrapper2 handler = viewModel0.getStateWrapper();
                if (isError) {
                    handler.postValue(new UiState.ErrorMessage(((EhrState.ErrorState) state).getErrorMessage()));
                } else {
                    handler.postValue(UiState.Pending.INSTANCE);
                }
                return;
            }
            case 8: {
                ChatListViewModel viewModel = (ChatListViewModel) context0;
                Set set = (Set) context1;
                NullChecks.checkNotNullParameter("this$0", viewModel);

                StateHolder handler = viewModel.getSelectedIdsSubject();
                // The set is posted and the request is started only when the set differs from the
                // holder's current value, so a repeated equal set does nothing. equals is called
                // on the set itself, so a null set would throw.
                if (!set.equals(handler.getDelegate())) {
                    handler.postValue(set);
                    io.reactivex.Completable execute = viewModel.getMakeSurveyShownUseCase().detailsRepository.getCurrentItem()
                            .doOnError(new ErrorConsumer3(2));
                    // Subscribes to the completable, whose errors first pass through
                    // ErrorConsumer3(2), and hands the resulting disposable to untilCleared.
                    viewModel.untilCleared(new BonusInfoSubscriber(execute).subscribe());
                }
                return;
            }
            case 9: {
                // LoginViewModel.registrationSubject: each UiState4 is copied into it.
                StateHolder registrationSubject = (StateHolder) context0;
                registrationSubject.setValue((UiState4) context1);
                return;
            }
            case 10: {
                DashboardViewModel dashboardViewModel = (DashboardViewModel) context0;
                // Unboxing the Boolean means a null emission throws NullPointerException here.
                boolean isAuthorized = (Boolean) context1;
                if (!isAuthorized) {
                    // When the user is not authorized nothing is loaded; getClass() only
                    // dereferences the view model.
                    dashboardViewModel.getClass();
                } else {
                    // Disposes the previous update first, so an earlier load that is still running
                    // is cancelled before the new one starts.
                    Disposable disposableU = dashboardViewModel.updateDisposable;
                    if (disposableU != null) {
                        disposableU.dispose();
                    }

                    // The feature toggles fetch runs on the view model's subscribeOn scheduler;
                    // the toggles then load the dashboard for today (IndexedCallback apply 2).
                    io.reactivex.Single singleSubscribeOn = dashboardViewModel.featureTogglesUseCase.fetchToggles(false, java.time.Duration.ofSeconds(15)).subscribeOn(dashboardViewModel.schedulers.getReferralSource());
                    IndexedCallback consumer = new IndexedCallback(2, dashboardViewModel);
                    io.reactivex.Single observer = new io.reactivex.internal.operators.single.SingleFlatMap(singleSubscribeOn, consumer);
                    // Only a Content page has cells for the list.
                    io.reactivex.functions.Consumer<ScreenState8> successConsumer = page -> { if (page instanceof ScreenState8.Content) dashboardViewModel.surveyListState.setValue(((ScreenState8.Content) page).getCells()); };
                    ErrorConsumer errorConsumer = new ErrorConsumer(2);
                    // The page goes to the success consumer and any failure goes to
                    // ErrorConsumer(2).
                    ConsumerSingleObserver consumer1 = new ConsumerSingleObserver(successConsumer, errorConsumer);
                    observer.subscribe(consumer1);
                    // The observer is stored as updateDisposable through untilCleared, so the next
                    // authorized emission can dispose it in the step above.
                    dashboardViewModel.updateDisposable = dashboardViewModel.untilCleared(consumer1);
                }
                return;
            }
            case 11: {
                StateHolder stateHolder = (StateHolder) context0;
                // Replaces the holder's value with the emitted list.
                stateHolder.set((List) context1);
                return;
            }
            case 12: {
                PagedSearchViewModelDelegate delegate = (ClinicPagedSearchDelegate) context0;
                DecisionPage page = (DecisionPage) context1;
                NullChecks.checkNotNullParameter("this$0", delegate);
                // Only an Empty page triggers a retry, by pushing Unit to retrySubject; any other
                // page passes without effect.
                if (page instanceof DecisionPage.Empty) {
                    kotlin.Unit marker = kotlin.Unit.INSTANCE;
                    delegate.retrySubject.onNext(marker);
                }
                return;
            }
            case 13: {
                ResultPair pair = (ResultPair) context0;
                EhrId ehrId = (EhrId) context1;
                NullChecks.checkNotNullParameter("this$0", pair);
                NullChecks.checkParameterIsNotNull("ehrId", ehrId);
                // Only the raw value of the EhrId reaches the request source, which reloads the
                // loyalty program for it.
                pair.getRequestSource().setDelay(ehrId.getValue());
                return;
            }
            case 14: {
                FaqGroupViewModel2 viewModel0 = (FaqGroupViewModel2) context0;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) context1;
                NullChecks.checkNotNullParameter("this$0", viewModel0);
                // Each time this branch runs, the FAQ group's state subject is reset to IdleState.
                MedicalInfoState.IdleState instance = MedicalInfoState.IdleState.INSTANCE;
                viewModel0.getStateSubject().onNext(instance);
                return;
            }
            // Reached for every index without a case above, including negatives.
            default: {
                // The owner must therefore be a SingleLiveEvent and the value a PatientInfo; only
                // the live data is null-checked before the value is set.
                SingleLiveEvent liveData = (SingleLiveEvent) context0;
                PatientInfo patientInfo = (PatientInfo) context1;
                NullChecks.checkNotNullParameter("$liveData", liveData);
                liveData.setValue(patientInfo);
                return;
            }
        }
    }
}
