/*
 * Turns the extended schedule cells it receives, together with the cells captured at construction
 * and the view model's state, into one ScheduleContent for display. It runs as an RxJava mapping
 * step but also writes to the view model: it may seed the selected date and it marks the extended
 * schedule as loaded. The output is either an Empty state or a Content list ordered as header,
 * extended cells, description item, cells, bonus card, then discount cells.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;

public final class ScheduleCellsMapper implements io.reactivex.functions.Function {
    public final ScheduleViewModel viewModel;
    public final List cells;
    public ScheduleCellsMapper(ScheduleViewModel scheduleViewModel, List list) {
        this.viewModel = scheduleViewModel;
        this.cells = list;
    }

    @Override
    public Object apply(Object extendedScheduleCells) {
        List extendedScheduleCells1 = (List) extendedScheduleCells;
        ScheduleContent result;
        ScheduleViewModel scheduleViewModel = this.viewModel;
        NullChecks.checkNotNullParameter("this$0", scheduleViewModel);
        final List cells = this.cells;
        NullChecks.checkNotNullParameter("$cells", cells);
        NullChecks.checkNotNullParameter("extendedScheduleCells", extendedScheduleCells1);
        // Empty(0) comes back only when all three sources are empty; with available dates but no
        // cells the code falls through and returns the list-based Empty further down.
        if (cells.isEmpty() && extendedScheduleCells1.isEmpty() && scheduleViewModel.getAvailableDates().isEmpty()) {
            result = (new ScheduleContent.Empty(0));
        } else {
            // When nothing is selected yet, the selected date is seeded with a month built from
            // null and an empty list.
            if ((WeekFlipperCell) scheduleViewModel.getSelectedDateState().getValue() == null) {
                StateHolder selectedDate = scheduleViewModel.getSelectedDateState();
                EmptyList emptyList = EmptyList.INSTANCE;
                selectedDate.setValue(scheduleViewModel.getScheduleFactory().buildMonth(null, emptyList));
            }
            List bonusCards = EmptyList.INSTANCE;
            // areEqual against Boolean.TRUE treats null as false, so both flags must be explicitly
            // true for the bonus card to appear.
            if (NullChecks.areEqual(scheduleViewModel.getPatientData().isPassengerCar(), Boolean.TRUE) && NullChecks.areEqual(scheduleViewModel.isDiscountVisibleState().getValue(), Boolean.TRUE)) {
                bonusCards = kotlin.collections.CollectionsKt.listOf(new BonusCardItem());
            }
            boolean hasCells = !cells.isEmpty();
            final Iterable descriptionWithCells;
            // No description item is added when there are no extended cells or when the checked
            // element is a LoadingCell2.
            if (extendedScheduleCells1.isEmpty() || (kotlin.collections.CollectionsKt.first(extendedScheduleCells1) instanceof LoadingCell2)) {
                descriptionWithCells = EmptyList.INSTANCE;
            } else {
                // The description item is told whether any cells exist and whether a doctor is
                // selected.
                boolean isAvailable = scheduleViewModel.getDoctorData().getSelectedDoctorId() != null;
                final Iterable extendedCellsWithDescription = kotlin.collections.CollectionsKt.listOf(new ScheduleDescriptionItem(hasCells, isAvailable));
                descriptionWithCells = kotlin.collections.CollectionsKt.plus(extendedScheduleCells1, extendedCellsWithDescription);
            }
            final List plus;
            // Example: extended [E1, E2], cells [C] and a selected doctor give [E1, E2,
            // Description(true, true), C]; if E1 were a LoadingCell2 the result would be just [C].
            plus = kotlin.collections.CollectionsKt.plus(descriptionWithCells, cells);
            boolean areEqual = plus.isEmpty();
            if (areEqual) {
                EmptyList emptyList1 = EmptyList.INSTANCE;
                result = new ScheduleContent.Empty(emptyList1);
            } else {
                // Set only on this non-empty path; both Empty results leave the flag untouched.
                scheduleViewModel.setExtendedScheduleLoaded(true);
                EmptyList emptyList1 = EmptyList.INSTANCE;
                final List plus1;
                List tabCells = scheduleViewModel.createDiscountCardCells();
                plus1 = kotlin.collections.CollectionsKt.plus(bonusCards, tabCells);
                final List cellsWithTabs = kotlin.collections.CollectionsKt.plus(plus, plus1);
                final List plus2;
                    // A list holding just one LoadingCell2 gets no header, so the loading cell is
                    // shown alone.
                    if (plus.size() != 1 || !(kotlin.collections.CollectionsKt.first(plus) instanceof LoadingCell2)) {
                        plus2 = kotlin.collections.CollectionsKt.listOf(new ScheduleHeaderCell());
                    } else {
                        plus2 = emptyList1;
                    }
                    final List items = kotlin.collections.CollectionsKt.plus(plus2, cellsWithTabs);
                    result = new ScheduleContent.Content(emptyList1, items);
            }
        }
        return result;
    }
}
