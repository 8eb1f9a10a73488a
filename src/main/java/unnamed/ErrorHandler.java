package unnamed;

import timber.log.Timber;

public final class ErrorHandler implements io.reactivex.functions.Consumer {
    public final int stepIndex;

    public final StepViewModel viewModel;

    public ErrorHandler(StepViewModel stepViewModel, int stepIndex) {
        this.viewModel = stepViewModel;
        this.stepIndex = stepIndex;
    }

    /** The recommendations screen's personal path (kind 2): a failed load is logged. */
    public ErrorHandler(int stepIndex) {
        this(null, stepIndex);
    }

    @Override
    public final void accept(Object obj) {
        if (this.viewModel == null) {
            Timber.e((Throwable) obj);
            return;
        }
        Throwable th = (Throwable) obj;
        StepViewModel stepViewModel = this.viewModel;
        NullChecks.checkParameter("this$0", stepViewModel);
        Timber.e(th);
        // A null error throws here, before any state is emitted.
        NullChecks.checkValue("error", th);
        // The failure carries this handler's step index, letting subscribers tell which step
        // failed.
        EcoStepState.Failure failure = new EcoStepState.Failure(this.stepIndex, th);
        stepViewModel.stateSubject.onNext(failure);
    }

    /** Logs an error of a stream that has no other handling (the Java screens' text streams). */
    public static void handle(Throwable error) {
        Timber.e(error);
    }
}
