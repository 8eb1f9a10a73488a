package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import java.util.List;
import timber.log.Timber;

/**
 * Case 7 of SwitchingConsumer3, moved here because PatientDataViewModel stays out of the build for
 * now (its own errors); nothing constructs it.
 */
public final class PatientsErrorStateConsumer implements io.reactivex.functions.Consumer {
    public final Object target;

    public PatientsErrorStateConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object e) {
                PatientDataViewModel patientDataViewModel = (PatientDataViewModel) this.target;
                Timber.e((Throwable) e);
                // Replaces the patient list with a single error item after logging the error.
                List list = CollectionsKt.listOf(patientDataViewModel.errorMapper.getEmptyState());
                patientDataViewModel.patientsSubject.setValue(list);
                return;
    }
}
