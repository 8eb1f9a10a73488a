/*
 * RxJava consumer that turns each loaded medical service list into a success state and pushes it
 * to the view model's load-state subject. The state is stamped with the start time given at
 * construction.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class DoctorServicesConsumer implements Consumer {
    public final BaseSearchViewModel viewModel;
    public final long startTime;

    public DoctorServicesConsumer(BaseSearchViewModel baseSearchViewModel, long startTime) {
        this.viewModel = baseSearchViewModel;
        this.startTime = startTime;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The cast throws ClassCastException if the stream emits any other type.
        MedicalServiceListModel medicalServiceListModel = (MedicalServiceListModel) obj;
        BaseSearchViewModel baseSearchViewModel = this.viewModel;
        baseSearchViewModel.loadStateSubject.onNext(new DoctorServicesState.Success(medicalServiceListModel, this.startTime));
    }
}
