package unnamed;

/**
 * Turns polling off on the view model (moved out of ActionRunnable2, where it was the default tag).
 */
public final class OnboardingPollingStopAction implements io.reactivex.functions.Action {
    public final Object target;

    public OnboardingPollingStopAction(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        OnboardingBannerViewModel viewModel = (OnboardingBannerViewModel) obj;
        NullChecks.checkNotNullParameter("this$0", viewModel);
        viewModel.setPolling(false);
    }
}
