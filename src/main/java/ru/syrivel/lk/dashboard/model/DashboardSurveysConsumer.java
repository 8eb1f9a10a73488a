package ru.syrivel.lk.dashboard.model;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import unnamed.ResultMapper4;
import unnamed.ServiceHolder5;
import unnamed.StateHolder;
import unnamed.SwitchingLambda;
import unnamed.TaskDispatcher;

/**
 * Case 9 of SwitchingConsumer2.accept, moved here because DashboardViewModel stays out of the build (20 own errors).
 */
public final class DashboardSurveysConsumer implements io.reactivex.functions.Consumer {
    public final Object SwitchingField;

    public DashboardSurveysConsumer(Object SwitchingField) {
        this.SwitchingField = SwitchingField;
    }

    @Override
    public final void accept(Object object) {
                DashboardViewModel viewModel = (DashboardViewModel) this.SwitchingField;
                // Unboxing throws NullPointerException on a null value. False does nothing.
                if ((Boolean) object) {
                    // Any earlier survey load is disposed before a new one starts, so at most one
                    // stays subscribed.
                    io.reactivex.disposables.Disposable previous = viewModel.surveysOnDashboardDisposable;
                    if (previous != null) {
                        previous.dispose();
                    }
                    DashboardViewModel.currentDateString();
                    ServiceHolder5 useCase = viewModel.getSurveyAppointmentsUseCase;
                    io.reactivex.Single subscribed = useCase.getDelegate().fetchSurveyAppointments()
                            .subscribeOn(viewModel.schedulers.getReferralSource());
                    TaskDispatcher taskDispatcher = new TaskDispatcher(1, viewModel);
                    io.reactivex.Single surveys = new io.reactivex.internal.operators.single.SingleMap<>(subscribed, taskDispatcher);
                    StateHolder surveyListState = viewModel.surveyListState;
                    SwitchingLambda switchingConsumer = new SwitchingLambda(3, surveyListState);
                    ResultMapper4 resultMapper = new ResultMapper4(0);
                    // The first argument receives the success value and the second receives the
                    // error.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(switchingConsumer, resultMapper);
                    surveys.subscribe(observer);
                    // The handle is stored only after subscribing. It is disposed on the next true
                    // value, and untilCleared also ties it to the view model's clearing.
                    viewModel.surveysOnDashboardDisposable = viewModel.untilCleared(observer);
                }
                return;
    }
}
