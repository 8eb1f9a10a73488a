/*
 * One object serves two unrelated callbacks, and target holds the receiver each one needs. A
 * refresh on the dashboard starts loading current appointments on the background scheduler and
 * then calls the view model's refresh event. A location success wraps the fix in an Optional and
 * passes it to a result emitter. The target must match the callback invoked, since each one casts
 * it.
 */
package unnamed;

import android.location.Location;

import io.reactivex.internal.operators.completable.CompletableSubscribeOn;

import ru.syrivel.lk.dashboard.model.DashboardViewModel;

public final class LocationEmitterCallback implements RefreshLayout.OnRefreshListener, OnSuccessListener {
    // Either a DashboardViewModel or a location emitter, depending on which callback is used.
    public final Object target;

    public LocationEmitterCallback(Object obj) {
        this.target = obj;
    }

    @Override // unnamed.RefreshLayout.OnRefreshListener
    public final void onRefresh() {
        DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
        Disposable disposable = dashboardViewModel.refreshDisposable;
        // Disposes any earlier refresh subscription before another load is started.
        if (disposable != null) {
            disposable.dispose();
        }
        GetCurrentAppointmentsUseCase useCase = dashboardViewModel.getCurrentAppointmentsUseCase;
        AppointmentsStream stream = useCase.repository.load();
        IndexedFunction function = new IndexedFunction(13, useCase);
        MappedStream mapped = new MappedStream<>(stream, function);
        CompletableSubscribeOn subscribeOn = new StreamCompletable<>(mapped)
                .subscribeOn(dashboardViewModel.schedulers.background());
        new CompletableRunner(subscribeOn).start();
        dashboardViewModel.refreshEvent.call();
    }

    @Override // unnamed.OnSuccessListener
    public final void onSuccess(Object obj) {
        ResultEmitter resultEmitter = (ResultEmitter) this.target;
        Location location = (Location) obj;
        Intrinsics.checkNotNullParameter("$emitter", resultEmitter);
        resultEmitter.onSuccess(new Optional<>(location));
    }
}
