package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Case 9 of DispatchingConsumer2, moved here because AppointmentPatientViewModel stays out of the
 * build.
 */
public final class AppointmentPatientCounterConsumer implements Consumer {
    public final Object target;

    public AppointmentPatientCounterConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
                AppointmentPatientViewModel viewModel = (AppointmentPatientViewModel) target;
                Long value = (Long) obj;
                // Narrowing to int keeps only the low 32 bits, so 4294967297L becomes 1.
                Integer counter = (int) value.longValue();
                viewModel.get_selectedAppointmentLoaded().onNext(counter);
                return;
    }
}
