package ru.syrivel.lk.dashboard.model;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import unnamed.BoxedValue;
import unnamed.ErrorConsumer;
import unnamed.SwitchingLambda;

/** Reloads today's appointments of a DashboardViewModel when the user is authorized (moved out of DispatchConsumer, index 10). */
public final class DashboardAuthorizedConsumer implements Consumer {

    public final Object context0;

    public DashboardAuthorizedConsumer(Object context0) {
        this.context0 = context0;
    }

    @Override
    public void accept(Object context1) {
                DashboardViewModel dashboardViewModel = (DashboardViewModel) context0;
                // Unboxing throws NullPointerException if a null Boolean arrives.
                boolean isAuthorized = (Boolean) context1;
                // Unauthorized: nothing is loaded and any running update is left alone.
                if (!isAuthorized) {
                    dashboardViewModel.getClass();
                } else {
                    // The previous update is disposed first, so at most one request from here
                    // stays subscribed.
                    Disposable disposableU = dashboardViewModel.updateDisposable;
                    if (disposableU != null) {
                        disposableU.dispose();
                    }
                    String dateString = DashboardViewModel.currentDateString();
                    BoxedValue boxedValue = dashboardViewModel.getCurrentAppointmentsUseCase;

                    // The fetch for today's date string runs on the view model's subscribeOn
                    // scheduler.
                    io.reactivex.Single singleSubscribeOn = boxedValue.getValue().fetchCurrentAppointments(dateString).subscribeOn(dashboardViewModel.schedulers.getReferralSource());
                    ru.syrivel.lk.dashboard.model.DashboardResultsFunction consumer = new ru.syrivel.lk.dashboard.model.DashboardResultsFunction(dashboardViewModel);
                    io.reactivex.Single observer = new io.reactivex.internal.operators.single.SingleMap(singleSubscribeOn, consumer);
                    SwitchingLambda successConsumer = new SwitchingLambda(3, dashboardViewModel.surveyListState);
                    ErrorConsumer errorConsumer = new ErrorConsumer(2);
                    ConsumerSingleObserver consumer1 = new ConsumerSingleObserver(successConsumer, errorConsumer);
                    observer.subscribe(consumer1);
                    // Kept so the next authorized emission can dispose this observer.
                    dashboardViewModel.updateDisposable = dashboardViewModel.untilCleared(consumer1);
                }
                return;
    }
}
