package ru.syrivel.lk.appointments.make.schedule.model;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.Countable;
import unnamed.DoctorScheduleCell;
import unnamed.ScheduleCellsMapper;
import unnamed.SwitchFunction;

/**
 * Maps a page of schedule items to the schedule content (moved out of IndexedCallback, where it was
 * apply index 0).
 */
public final class ScheduleSlotsFunction implements Function {

    public final Object target;

    public ScheduleSlotsFunction(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        ScheduleViewModel scheduleViewModel = (ScheduleViewModel) this.target;
        List list = (List) value;
        List cells = scheduleViewModel.getMainScheduleState().getItems();
        Countable countable =
                (Countable) CollectionsKt.lastOrNull(cells);
        boolean bookableCell = false;
        if (countable != null
                && countable instanceof DoctorScheduleCell
                && ((DoctorScheduleCell) countable).getBookable()) {
          bookableCell = true;
        }
        // An empty list always takes the extended-schedule path below. A non-empty list is emitted
        // item by item only when the picked cell is not a bookable DoctorScheduleCell.
        if (!bookableCell && !list.isEmpty()) {
          io.reactivex.internal.operators.observable.ObservableFromIterable source =
              new io.reactivex.internal.operators.observable.ObservableFromIterable(list);
          SchedulePagesFunction switchFunction = new SchedulePagesFunction(scheduleViewModel);
          return new io.reactivex.internal.operators.observable.ObservableMap<>(source, switchFunction);
        }
        io.reactivex.Observable observableWrapWithRetry =
            ScheduleViewModel.wrapWithRetry(scheduleViewModel.getExtendedScheduleState().getCells());
        io.reactivex.Observable result =
            new io.reactivex.internal.operators.observable.ObservableMap<>(observableWrapWithRetry, new ScheduleCellsMapper(scheduleViewModel, list));
        return result;
  }
}
