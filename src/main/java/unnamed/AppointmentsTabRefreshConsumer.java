package unnamed;

import io.reactivex.functions.Consumer;
import ru.syrivel.lk.domain.common.Tabs;

/**
 * Case 1 of DispatchingConsumer4, moved here because AppointmentsViewModel2 is still out of the
 * build (it waits on other merged classes).
 */
public final class AppointmentsTabRefreshConsumer implements io.reactivex.functions.Consumer {
    public final Object target;

    public AppointmentsTabRefreshConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object p0) {
					AppointmentsViewModel2 appointmentsViewModel2 = (AppointmentsViewModel2) target;
					Boolean needUpdate = (Boolean) p0;

					NullChecks.checkNotNullParameter("this$0", appointmentsViewModel2);
					AppointmentsListDelegate appointmentsListDelegate = appointmentsViewModel2.getAppointmentsDelegate();
					Tabs tab = appointmentsListDelegate.getTabSelector().getTab();

					// A null tab makes the enum switch throw NullPointerException. Tab values
					// other than PAST and FUTURE leave the refresh indicator running.
					switch (tab) {
						case PAST: {
							appointmentsViewModel2.selectTab(Tabs.PAST);
							appointmentsListDelegate.getListDelegate().setLoading(false);
							break;
						}
						case FUTURE: {
							appointmentsViewModel2.selectTab(Tabs.FUTURE);
							appointmentsListDelegate.getListDelegate().setLoading(false);
							break;
						}
					}
					return;
    }
}
