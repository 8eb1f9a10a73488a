/*
 * An RxJava Consumer that holds eleven separate callback bodies in one class. The constructor
 * stores a case number and a target object. accept() casts the target and the emitted value to the
 * types that case expects, then pushes the result into the target's subjects, state or callbacks.
 * The cases cover appointment check-in, booking-mode errors, schedule dates, photo-download
 * errors, registration search results, question sets, banner-action errors, dashboard VRT info and
 * onboarding errors. If the id and target do not match, the first emission fails with a
 * ClassCastException.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.EmptyList;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel;
import ru.syrivel.lk.appointments.make.appointmentCategories.model.ChooseAppointmentCategoriesViewModel;
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.dashboard.model.DashboardViewModel;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

import timber.log.Timber;

public final class ActionDispatcher2 implements Consumer {
    // Selects which callback body accept() runs
    public final int id;
    /**
     * Receiver for the chosen case. Its runtime type must be the one that case casts it to.
     */
    public final Object target;

    public ActionDispatcher2(int n, Object object) {
        this.id = n;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        int n = this.id;
        Object call = this.target;
        // Nothing is checked at construction, so a wrong id or target pairing only fails when a
        // value arrives.
        switch (n) {
            case 0: {
                // Plain forwarding: the emitted value goes unchanged to the wrapped function.
                ValueFunction valueFunction = (ValueFunction) call;
                NullChecks.checkNotNullParameter("$tmp0", valueFunction);
                valueFunction.invoke(object);
                return;
            }
            case 1: {
                AppointmentDetailViewModel appointmentDetailViewModel = (AppointmentDetailViewModel)call;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable)object;
                NullChecks.checkNotNullParameter("this$0", appointmentDetailViewModel);
                // The Disposable itself is not used. Starting the subscription only resets the
                // check-in status to Empty (an update is in flight).
                CheckInStatus.Empty empty = CheckInStatus.Empty.INSTANCE;
                appointmentDetailViewModel.checkInStatusSubject.onNext(empty);
                return;
            }
            case 2: {
                ChooseAppointmentCategoriesViewModel chooseAppointmentCategoriesViewModel = (ChooseAppointmentCategoriesViewModel)call;
                Throwable throwable = (Throwable)object;
                // A failure becomes a one-element list holding the zero-data item built from the
                // error, so subscribers get that single item in place of booking modes.
                List list = NavigationListsKt.singletonListOf(chooseAppointmentCategoriesViewModel.zeroDataFactory.fromError(throwable));
                chooseAppointmentCategoriesViewModel.bookingModesSubject.onNext(list);
                return;
            }
            case 3: {
                ScheduleViewModel scheduleViewModel = (ScheduleViewModel)call;
                Pair pair = (Pair)object;
                NullChecks.checkNotNullParameter("this$0", scheduleViewModel);
                // The pair carries the available dates first and the discount date second. Only
                // the list is null-checked.
                List list = (List)pair.getFirst();
                AvailableDiscountDate availableDiscountDate = (AvailableDiscountDate)pair.getSecond();
                NullChecks.checkParameterIsNotNull("availableDates", list);
                scheduleViewModel.applySelectedDates(list, availableDiscountDate);
                return;
            }
            case 4: {
                ResultSupplier action = (ResultSupplier)call;
                Throwable throwable = (Throwable)object;
                NullChecks.checkNotNullParameter("$onError", action);

                // Logs only when a Timber tree is planted. It then always calls currentValue() on
                // the error callback and discards the result, so the caller's error path runs
                // whether or not anything was logged.
                if (Timber.treeCount() > 0) {
                    Timber.e(throwable, "Error during download doctor photo image");
                }
                action.currentValue();
                return;
            }
            case 5: {
                String string;
                UiState ret;
                RegistrationViewModel3 viewModel = (RegistrationViewModel3)call;
                SearchState result = (SearchState)object;
                // getClass() only forces a NullPointerException if the view model is null.
                viewModel.getClass();
                // Each search outcome maps to one UI state. Idle becomes Pending and also fires
                // the submit-registration analytics event. EhrFound and Loading pass their token
                // into the state. Error becomes NotFound. Empty shows the invalid SMS code string.
                if (result instanceof SearchState.Idle) {
                    ret = UiState.Pending.INSTANCE;
                    AnalyticsEvent event = AnalyticsEventsFactory.INSTANCE.getSubmitRegistrationForm();
                    viewModel.getEventTracker().setListener(event);
                } else if (result instanceof SearchState.EhrFound) {
                    ret = new UiState.EhrFound(((SearchState.EhrFound)(result)).getToken());
                } else if (result instanceof SearchState.Error) {
                    ret = UiState.NotFound.INSTANCE;
                } else if (result instanceof SearchState.Loading) {
                    ret = new UiState.UnhandledErrorMessage(((SearchState.Loading)(result)).getToken());
                } else if (result instanceof SearchState.Empty) {
                    string = viewModel.getResourcesManager().getString(R.string.invalid_sms_code);
                    ret = new UiState.ErrorMessage(string);
                } else {
                    // Reached only for a SearchState subtype not listed above, and then no state
                    // is emitted.
                    throw new NoWhenBranchMatchedException();
                }
                viewModel.resultState.onNext(ret);
                return;
            }
            case 6: {
                ErrorViewModel errorViewModel = (ErrorViewModel)call;
                QuestionSet questionSet = (QuestionSet)object;
                errorViewModel.getClass();
                // Answers and the question count are reset before publishing, so a new set does
                // not mix with answers from the previous one. The published list holds a single
                // cell wrapping the whole set.
                errorViewModel.answers = new ArrayList();
                errorViewModel.totalQuestions = questionSet.getQuestions().size();
                errorViewModel.getResources().getClass();
                ArrayList list = new ArrayList();
                list.add(new TestQuestionsCell(questionSet));
                errorViewModel.questionsState.set(list);
                return;
            }
            case 7: {
                TrackingEventType eventType = (TrackingEventType)call;
                Throwable throwable = (Throwable)object;
                NullChecks.checkNotNullParameter("$action", eventType);
                // The message carries the event name so the failing action can be told apart. The
                // same message and error go to both the local log and the error reporter.
                String string = "Error during saving cuprum banner action: " + eventType.getEventName();
                NullChecks.checkParameterIsNotNull("error", throwable);
                CoreUtils.logThrowable(string, throwable);
                CoreUtils.reportError(string, throwable);
                return;
            }
            case 8: {
                DashboardViewModel dashboardViewModel = (DashboardViewModel)call;
                Boolean showVrtInfo = (Boolean)object;
                NullChecks.checkNotNullParameter("this$0", dashboardViewModel);
                // medicalResultsState may hold no value. That case is treated as an empty record
                // list.
                EhrRecords ehrRecords = (EhrRecords)dashboardViewModel.getMedicalResultsState().getValue();
                Object mainEhr = null;
                Iterable ehrs;
                if (ehrRecords != null) {
                    ehrs = ehrRecords.getEhrs();
                } else {
                    ehrs = null;
                }
                // Takes the first record marked main, and with none embryoCount stays 0. Example:
                // showVrtInfo true and a main record with 2 embryos pushes true to
                // isCollapsedState and starts the completable. showVrtInfo false, or 0 embryos,
                // changes nothing.
                for (Object item : ehrs == null ? EmptyList.INSTANCE : ehrs) {
                    if (((EhrModel)item).isMain()) {
                        mainEhr = item;
                        break;
                    }
                }
                EhrModel ehrModel = (EhrModel)mainEhr;
                long embryoCount = ehrModel != null ? ehrModel.getVrtEmbryoCount() : 0L;
                NullChecks.checkParameterIsNotNull("isShowVrtInfo", showVrtInfo);
                if (showVrtInfo && embryoCount > 0L) {
                    Boolean collapsed = Boolean.TRUE;
                    dashboardViewModel.isCollapsedState.onNext(collapsed);
                    io.reactivex.Completable chat = dashboardViewModel.setIsShowVrtInfoUseCase.getSession().getSecondaryState();
                    ResetFlagTask resetFlagTask = new ResetFlagTask(dashboardViewModel);
                    chat.getClass();
                    // ResetFlagTask runs on completion, and an error is only logged. Started
                    // fire-and-forget.
                    chat.subscribe(resetFlagTask, error -> Timber.e(error));
                }
                return;
            }
            case 9: {
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel)call;
                Throwable throwable = (Throwable)object;
                NullChecks.checkNotNullParameter("this$0", onboardingViewModel);
                Timber.e(throwable);
                // After logging, subscribers still receive a title value: an empty string.
                onboardingViewModel.getTitleSubject().onNext("");
                return;
            }
            // Any id outside 0–9 lands here. The target is treated as ValueWrapper2 and the
            // emitted list is forwarded to it.
            default: {
                ((ValueWrapper2)call).onNext((List)object);
                return;
            }
        }
    }
}
