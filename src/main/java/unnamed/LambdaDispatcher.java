/*
 * Lets one object serve as several listener types. Each instance is usable only through the
 * interface that matches its target's class; any other call fails with ClassCastException. The
 * entry points refresh a payments list, act on a tracked session, test a picked second, store a
 * resolved component, create a lazy value, and return a completed task.
 */
package unnamed;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import io.reactivex.internal.operators.completable.CompletableSubscribeOn;

import ru.syrivel.lk.payments.list.model.PaymentsListViewModel;

/**
 * Shared callback class: each method casts the captured target to the type it works on.
 */
public final class LambdaDispatcher implements RefreshController.Listener, ValueProvider, SuccessHandler,
        DeferredComponent.Handler,
        com.wdullaer.materialdatetimepicker.time.SkGhdaWEKaWfcqtwESGtUicNna.J44KRH0nZ2CA768UcJxQf,
        SessionScope.Callback, ValueSource.Factory {
    public final Object target;

    public LambdaDispatcher(Object target) {
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // Maps the repository fetch through the interactor, subscribes the resulting completable
        // on the background scheduler and starts it, then fires reloadTrigger after starting that
        // work.
        PaymentsListViewModel model = (PaymentsListViewModel) target;
        PaymentsInteractor interactor = model.interactor;
        AsyncSource source = interactor.repository.fetch();
        SwitchFunction mapper = new SwitchFunction(13, interactor);
        MappedSource mapped = new MappedSource<>(source, mapper);
        CompletableSubscribeOn completable = new CompletableFromSource<>(mapped)
                .subscribeOn(model.schedulers.background());
        new CompletableRunner(completable).start();
        model.reloadTrigger.fire();
    }

    @Override
    public void accept(io.sentry.ukfGzx9lCcDpeLXLSL4XaRWp session) {
        SessionTracker tracker = (SessionTracker) target;
        // Holds the session's own lock, so the identity check and the call that follows happen as
        // one step.
        synchronized (session.D6GCTfKS7CbSrzB) {
            // Acts only on the session the tracker currently holds.
            if (session.X3Yl47W6qeLqh == tracker.currentSession) {
                session.iWxGtQnFK3Ejj4XQu0();
            }
            return;
        }
    }

    @Override
    public boolean X3Yl47W6qeLqh(int second) {
        RadialPickerLayout layout = (RadialPickerLayout) target;
        Timepoint current = layout.tG729vWdF7pjNCuHR4pFiPAEjy;
        Timepoint timepoint = new Timepoint(current.S8XFiHFE1Or1VbnW8l33sE6MOIX8,
                current.aum4cuEdsXhUXrukbQHtp3, second);
        TimePickerDialog dialog = (TimePickerDialog) layout.YGrmlw8EP2RkMqduGsSae;
        return !dialog.u3uwIlP8DKD.lM3PMgwt43Ps6KizQ2I(timepoint, 2,
                dialog.FEugIUXXYruBY ? Timepoint.TYPE.SECOND
                : dialog.Sgy0Va1ElxWcg ? Timepoint.TYPE.MINUTE : Timepoint.TYPE.HOUR);
    }

    @Override
    public void handle(ComponentProvider provider) {
        DeferredHolder holder = (DeferredHolder) target;
        // The provider's result must be a ResolvedComponent or the cast fails, and it replaces
        // whatever delegate the holder held.
        ResolvedComponent component = (ResolvedComponent) provider.get();
        holder.delegate.set(component);
    }

    @Override
    public Object get() {
        return ((LazyFactory) target).create();
    }

    @Override
    public PendingTask then(Object input) {
        com.google.firebase.remoteconfig.internal.S0pL2XZBZA4.S0pL2XZBZA4_2 response = (com.google.firebase.remoteconfig.internal.S0pL2XZBZA4.S0pL2XZBZA4_2) target;
        TaskInput taskInput = (TaskInput) input;
        int[] switchMap = com.google.firebase.remoteconfig.internal.S0pL2XZBZA4.gSqg6zhiM8ID7mTz5vNKOZBoGYSA;
        return TaskUtil.completedWith(response);
    }
}
