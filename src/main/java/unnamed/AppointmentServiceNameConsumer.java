package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Case 1 of SwitchConsumer2, moved here because AppointmentsViewModel2 is still out of the build (it
 * waits on other merged classes).
 */
public final class AppointmentServiceNameConsumer implements io.reactivex.functions.Consumer {
    public final Object target;

    public AppointmentServiceNameConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object args) {
                AppointmentsViewModel2 viewModel = (AppointmentsViewModel2) target;
                ContactsState phone = (ContactsState) args;
                viewModel.getSharedState().resolveServiceName(phone);
    }
}
