/*
 * Rebuilds the time-choice cell list each time a service selection arrives and stores the result
 * in the view model's cells state. Each selection variant yields its own list, and Failed and
 * Partial become an error state while Empty, Cached and Loaded become a ready state, both keeping
 * the current doctor photo state. A current state must already exist, otherwise the observer
 * throws IllegalStateException.
 */
package unnamed;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.collections.S0pL2XZBZA4;

import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;

public final class TimeSlotStateReducer implements DataObserver {
    public final TimeChooseViewModel viewModel;

    public TimeSlotStateReducer(TimeChooseViewModel timeChooseViewModel) {
        this.viewModel = timeChooseViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ServiceSelection serviceSelection = (ServiceSelection) obj;
        TimeChooseViewModel timeChooseViewModel = this.viewModel;
        RuntimeChecks.checkNotNullParameter("this$0", timeChooseViewModel);
        DownloadRequest<CellsState> downloadRequest = timeChooseViewModel.cellsState;
        // Only the doctor photo state is taken from this current state; its cells are replaced
        // wholesale.
        CellsState state = downloadRequest.getState();
        if (state != null) {
            RuntimeChecks.checkParameterIsNotNull("dataState", serviceSelection);
            List list = null;
            if (serviceSelection instanceof ServiceSelection.Loaded) {
                ServiceSelection.Loaded loadedState = (ServiceSelection.Loaded) serviceSelection;
                // Loaded: the header is wrapped as a one-item list and passed with rest, and that
                // result with leading.
                list = S0pL2XZBZA4.bonJCK8loJosWcu7Y6uxjf(loadedState.leading, S0pL2XZBZA4.bonJCK8loJosWcu7Y6uxjf(AppointmentMappers.singletonListOf(loadedState.header), loadedState.rest));
            } else if (serviceSelection instanceof ServiceSelection.Cached) {
                list = ((ServiceSelection.Cached) serviceSelection).items;
            } else if (serviceSelection instanceof ServiceSelection.Empty) {
                TimeChooseViewModel.BlockCells blockCells = timeChooseViewModel.getBlockCells();
                // Empty: the list stays empty without block cells or a week flipper; otherwise the
                // week flipper, a loading placeholder and the header cells are used, a null header
                // list counting as empty.
                if (blockCells != null) {
                    WeekFlipperCell weekFlipperCell = blockCells.weekFlipperCell;
                    if (weekFlipperCell != null) {
                        List list2 = blockCells.headerCell;
                        if (list2 == null) {
                            list2 = EmptyList.INSTANCE;
                        }
                        list = S0pL2XZBZA4.bonJCK8loJosWcu7Y6uxjf(AppointmentMappers.listOfItems(new Countable[]{weekFlipperCell, SlotsLoadingCell.INSTANCE}), list2);
                    }
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                } else {
                    list = EmptyList.INSTANCE;
                }
            } else if (serviceSelection instanceof ServiceSelection.Partial) {
                ServiceSelection.Partial partial = (ServiceSelection.Partial) serviceSelection;
                List<Countable> list3 = partial.items;
                WeekFlipperCell weekFlipperCell = partial.weekFlipper;
                // Partial: feedback cells are always included; the week flipper joins them only
                // when present.
                if (weekFlipperCell != null) {
                    list = S0pL2XZBZA4.bonJCK8loJosWcu7Y6uxjf(timeChooseViewModel.getFeedbackCells(), S0pL2XZBZA4.bonJCK8loJosWcu7Y6uxjf(AppointmentMappers.singletonListOf(weekFlipperCell), list3));
                } else {
                    list = S0pL2XZBZA4.bonJCK8loJosWcu7Y6uxjf(timeChooseViewModel.getFeedbackCells(), list3);
                }
            } else if (serviceSelection instanceof ServiceSelection.Failed) {
                // Failed: the whole list is one cell made by the doctor's mapError from the error.
                list = AppointmentMappers.singletonListOf(timeChooseViewModel.doctor.mapError(((ServiceSelection.Failed) serviceSelection).error));
            } else {
                // Any other subtype is outside the handled set and throws, as does the later state
                // choice.
                throw new NoWhenBranchMatchedException();
            }
            CellsState newState;
            if ((serviceSelection instanceof ServiceSelection.Failed) || (serviceSelection instanceof ServiceSelection.Partial)) {
                // Partial lands here too, so its items are paired with an error state.
                newState = new CellsState.ErrorState(list, state.getDoctorPhotoState());
            } else if ((serviceSelection instanceof ServiceSelection.Empty) || (serviceSelection instanceof ServiceSelection.Cached) || (serviceSelection instanceof ServiceSelection.Loaded)) {
                newState = new CellsState.Ready(list, state.getDoctorPhotoState());
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // Writes the new state back to the request it was read from.
            downloadRequest.setState(newState);
            return;
        }
        throw new IllegalStateException("Unexpected situation! Initial state must not be null. Data state is " + serviceSelection);
    }
}
