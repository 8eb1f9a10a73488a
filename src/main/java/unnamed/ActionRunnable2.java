package unnamed;

/**
 * One runnable class serves several actions, selected by the tag given at construction. The target
 * must be of the type that tag casts to, or run() throws ClassCastException.
 */
public final class ActionRunnable2 implements tgYX8t3H06ldislB3 {
    public final int taskType;
    public final Object target;

    public ActionRunnable2(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        Object obj = this.target;
        // taskType selects which captured action runs
        switch (type) {
            case 0: {
                ResultSupplier action = (ResultSupplier) obj;
                NullChecks.checkNotNullParameter("$tmp0", action);
                action.currentValue();
                break;
            }
            case 1: {
                ResultSupplier action = (ResultSupplier) obj;
                NullChecks.checkNotNullParameter("$tmp0", action);
                action.currentValue();
                break;
            }
            // Any tag other than 0 or 1 lands here and turns polling off on the view model.
            default: {
                OnboardingBannerViewModel viewModel = (OnboardingBannerViewModel) obj;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                viewModel.setPolling(false);
            }
        }
    }
}
