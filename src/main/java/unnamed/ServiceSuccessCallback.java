package unnamed;

import ru.syrivel.lk.appointments.make.services.common.model.BaseChooseMedicalServiceViewModel;

// The target is the view model when used as a retry listener and the emitter when used as a success listener.
public final class ServiceSuccessCallback implements Retryable.RetryListener, SuccessListener {
    /**
     * Only the method matching the stored type may be called. The other one throws
     * ClassCastException.
     */
    public final Object target;

    public ServiceSuccessCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onRetry() {
        ((BaseChooseMedicalServiceViewModel) this.target).onStop();
    }

    @Override
    public final void onSuccess(Object obj) {
        ResultEmitter emitter = (ResultEmitter) this.target;
        String str = (String) obj;
        // This check follows the cast because a cast of null succeeds.
        NullChecks.checkNotNullParameter("$emitter", emitter);
        emitter.onSuccess(str);
    }
}
