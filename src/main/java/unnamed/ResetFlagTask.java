/*
 * Runs as an RxJava Action that sets the dashboard view model's isCollapsedState to false, after
 * checking that the captured model is not null.
 */
package unnamed;

import ru.syrivel.lk.dashboard.model.DashboardViewModel;

public final class ResetFlagTask implements io.reactivex.functions.Action {

    private final DashboardViewModel dashboardModel;

    public ResetFlagTask(DashboardViewModel dashboardModel) {
        this.dashboardModel = dashboardModel;
    }

    @Override
    public final void run() {
        DashboardViewModel model = this.dashboardModel;
        NullChecks.checkNotNullParameter("this$0", model);
        model.isCollapsedState.setValue(false);
    }
}
