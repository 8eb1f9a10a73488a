/*
 * Handles a service selection for the time-choice view model: accept casts the stored target and
 * the value, posts Loading to the state LiveData, then posts the selection.
 */
package ru.syrivel.lk.appointments.make.time.model;

import unnamed.ServiceSelection;
import unnamed.TimeChooseState;
import io.reactivex.functions.Consumer;

/**
 * Case 1 of AboutScreenConsumer.accept, moved here: another version of TimeChooseViewModel (no stateLiveData/selectedServiceLiveData; TimeChooseState missing); nothing constructs it.
 */
public final class TimeChooseServiceConsumer implements Consumer {
    /**
     * Held as Object and cast on each accept, so a target of the wrong type fails with
     * ClassCastException there, not at construction.
     */
    public final Object target;

    public TimeChooseServiceConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
                    TimeChooseViewModel viewModel = (TimeChooseViewModel) this.target;
                    ServiceSelection selection = (ServiceSelection) obj;
                    viewModel.stateLiveData.postValue(TimeChooseState.Loading.INSTANCE);
                    viewModel.selectedServiceLiveData.postValue(selection);
                    return;
    }
}
