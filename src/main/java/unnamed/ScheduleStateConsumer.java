/*
 * Turns each schedule event it receives into a list of cells posted to the view model's
 * listResult. DaysLoaded posts a value built from the selected dates and the dates, then sets
 * extendedScheduleState to Loading. Loading ignores the event's own contents and rebuilds cells
 * from the model's current loadingState. Selected posts a value built from the model's discount
 * cells and the event's dates. Reset posts a list made from initialDate.create(null). Any other
 * event type posts nothing.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;

public final class ScheduleStateConsumer implements Observer {
    public final ScheduleViewModel model;

    public ScheduleStateConsumer(ScheduleViewModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException for anything that is not a ScheduleEvent.
        ScheduleEvent viewState = (ScheduleEvent) obj;
        ScheduleViewModel model = this.model;
        Intrinsics.checkNotNullParameter("this$0", model);
        boolean isDaysLoaded = viewState instanceof ScheduleEvent.DaysLoaded;
        AbstractResponseHandler mutableLiveData = model.listResult;
        if (isDaysLoaded) {
            ScheduleEvent.DaysLoaded daysLoaded = (ScheduleEvent.DaysLoaded) viewState;
            mutableLiveData.postResult(kotlin.collections.S0pL2XZBZA4.bonJCK8loJosWcu7Y6uxjf(daysLoaded.selectedDates, daysLoaded.dates));
            model.extendedScheduleState.postResult(LoadingStates.Loading.INSTANCE);
        } else {
            ArrayList list = null;
            if (viewState instanceof ScheduleEvent.Loading) {
                // The cells depend on the state the model holds, not on the incoming Loading
                // event. Each recognised state type gets its own BlockCells construction.
                ScheduleEvent value = model.loadingState.getDelegate();
                ScheduleViewModel.BlockCells blockCells = null;
                if (value instanceof ScheduleEvent.DaysLoaded) {
                    ScheduleEvent.DaysLoaded loaded = (ScheduleEvent.DaysLoaded) value;
                    blockCells = new ScheduleViewModel.BlockCells(loaded.dates, loaded.selectedDates, 4);
                } else if (value instanceof ScheduleEvent.Loading) {
                    ((ScheduleEvent.Loading) value).getClass();
                    blockCells = new ScheduleViewModel.BlockCells(null, null, 6);
                } else if (value instanceof ScheduleEvent.Selected) {
                    blockCells = new ScheduleViewModel.BlockCells(((ScheduleEvent.Selected) value).dates, null, 6);
                }
                // When the held state is none of the three types, including null, blockCells stays
                // null, so null itself is posted below.
                if (blockCells != null) {
                    // A null headerCell is replaced with EmptyList, so the loading cell list is
                    // always paired with a non-null list.
                    list = kotlin.collections.S0pL2XZBZA4.bonJCK8loJosWcu7Y6uxjf(AppointmentMappers.singletonListOf(SlotsLoadingCell.INSTANCE), blockCells.headerCell != null ? blockCells.headerCell : EmptyList.INSTANCE);
                }
                mutableLiveData.postResult(list);
            } else if (viewState instanceof ScheduleEvent.Selected) {
                Intrinsics.checkNotNullExpressionValue("viewState", viewState);
                mutableLiveData.postResult(kotlin.collections.S0pL2XZBZA4.bonJCK8loJosWcu7Y6uxjf(model.getDiscountCells(), ((ScheduleEvent.Selected) viewState).dates));
            } else if (viewState instanceof ScheduleEvent.Reset) {
                ((ScheduleEvent.Reset) viewState).getClass();
                // Reset ignores any dates and posts a list built from a single cell that the
                // initial-date factory creates from null.
                mutableLiveData.postResult(AppointmentMappers.singletonListOf(model.mainSchedule.initialDate.create(null)));
            }
        }
    }
}
