package unnamed;

import java.util.List;
import io.reactivex.functions.Consumer;

/**
 * Case 8 of AboutScreenConsumer.accept, moved here: ListHelpers is missing; nothing constructs it.
 */
public final class PatientsLoadingConsumer implements Consumer {
    public final Object target;

    public PatientsLoadingConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
                    PatientDataViewModel viewModel = (PatientDataViewModel) this.target;
                    // A single loading cell stands in for the patient list until data arrives.
                    List list = ListHelpers.listOf(LoadingCell2.INSTANCE);
                    viewModel.patientsSubject.postValue(list);
                    return;
    }
}
