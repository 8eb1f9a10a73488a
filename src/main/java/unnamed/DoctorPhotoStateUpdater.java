/*
 * Observes doctor photo state changes and merges each new state into the cells state LiveData of
 * the time-choosing view model.
 */
package unnamed;

public final class DoctorPhotoStateUpdater implements androidx.lifecycle.Observer {
    public final ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel state;

    public DoctorPhotoStateUpdater(ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel state) {
        this.state = state;
    }

    @Override
    public final void onChanged(Object obj) {
        PhotoState resultState = (PhotoState) obj;
        ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel timeChooseViewModel = this.state;
        NullChecks.checkNotNullParameter("this$0", timeChooseViewModel);
        androidx.lifecycle.MediatorLiveData<CellsState> downloadRequest = timeChooseViewModel.getCellsState();
        CellsState currentState = downloadRequest.getValue();
        // The new photo state goes in as the second argument of copyWith, with null as the first;
        // no copy is made while the LiveData holds no value yet.
        CellsState copy = currentState != null ? currentState.copyWith(null, resultState) : null;
        if (copy != null) {
            downloadRequest.setValue(copy);
        } else {
            // A missing cells state means the initial state was never set, so the update fails
            // with an exception instead of being silently dropped.
            throw new IllegalStateException("Unexpected situation! Initial state must not be null. Doctor photo state is " + resultState);
        }
    }
}
