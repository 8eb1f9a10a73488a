package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Case 14 of DispatchingConsumer4, moved here because PediatricsCheckupDetailViewModel stays out of
 * the build for now (its own errors); nothing constructs it.
 */
public final class CheckupPatientStateConsumer implements io.reactivex.functions.Consumer {
    public final Object target;

    public CheckupPatientStateConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object p0) {
					PediatricsCheckupDetailViewModel patientViewModel = (PediatricsCheckupDetailViewModel) target;
					AppointmentCategoryValues p0s = (AppointmentCategoryValues) p0;

					patientViewModel.getClass();
					SummaryItemKind.Primary patientState = SummaryItemKind.Primary.INSTANCE;
					patientViewModel.patientState.setValue(patientState);
					patientViewModel.errorState.setValue(p0s);
					return;
    }
}
