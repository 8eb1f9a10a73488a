package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Case 9 of DispatchingConsumer4, moved here because AppointmentsViewModel (contacts) stays out of
 * the build.
 */
public final class AppointmentsAnnouncementConsumer implements Consumer {
    public final Object target;

    public AppointmentsAnnouncementConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object p0) {
					AppointmentsViewModel appointmentsViewModel = (AppointmentsViewModel) target;
					// Unboxing a null value here throws NullPointerException.
					boolean visible = (boolean) p0;

					appointmentsViewModel.announcementFlag.setValue(visible);
					return;
    }
}
