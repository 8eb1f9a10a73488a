/*
 * Another RxJava Function that selects its mapping by caseIndex: one branch turns loaded doctor
 * schedules into paged cell data while updating the schedule view model, one applies a captured
 * Kotlin function to auth tokens and casts its result to String, and the rest adapt a Retrofit
 * response through a mapper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;

public final class MultiCaseFunction implements io.reactivex.functions.Function {
    public final int caseIndex;
    public final Object captured;

    public MultiCaseFunction(int i, Object obj) {
        this.caseIndex = i;
        this.captured = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ScheduleViewModel this$0 = (ScheduleViewModel) this.captured;
                DoctorSchedules result = (DoctorSchedules) obj;
                NullChecks.checkNotNullParameter("this$0", this$0);
                NullChecks.checkNotNullParameter("result", result);
                // The view model receives the raw schedules before cells are built from the same
                // result.
                this$0.applySchedules(result);
                int firstSlotIndex = result.getFirstSlotIndex();
                // A first slot index of 0 is reported to Sentry as having no available slots; the
                // index is still passed on unchanged.
                if (firstSlotIndex == 0) {
                    io.sentry.Sentry.captureMessage("No available slots");
                }
                String currentValue = this$0.getDoctorData().getSelectedDoctorSpeciality();
                ArrayList build = this$0.getScheduleCellBuilder().buildCells(result);
                // true as soon as one schedule cell holds a slot with a discount
                boolean hasDiscount = false;
                if (!build.isEmpty()) {
                    Iterator it = build.iterator();
                    // The label lets the inner loop end both loops at the first discounted slot,
                    // so later cells are not scanned.
                    cells:
                    while (it.hasNext()) {
                        Object cellItem = it.next();
                        // Items that are not DoctorScheduleCell, and cells with null or empty slot
                        // lists, are skipped.
                        DoctorScheduleCell scheduleCell = cellItem instanceof DoctorScheduleCell ? (DoctorScheduleCell) cellItem : null;
                        if (scheduleCell != null) {
                            List<DoctorSchedulesCellData> slots = scheduleCell.getSlots();
                            if (slots != null && !slots.isEmpty()) {
                                Iterator<DoctorSchedulesCellData> slotIterator = slots.iterator();
                                while (slotIterator.hasNext()) {
                                    if (slotIterator.next().getDiscountInfo() != null) {
                                        hasDiscount = true;
                                        break cells;
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: three cells, the second holding a slot with discount info, give true
                // here; with no discounted slot anywhere it stays false.
                this$0.setDiscountHidden(hasDiscount);
                return new PagedContentData(firstSlotIndex, build);
            case 3:
                kotlin.jvm.functions.Function1 tmp0 = (kotlin.jvm.functions.Function1) this.captured;
                AuthTokens p0 = (AuthTokens) obj;
                NullChecks.checkNotNullParameter("$tmp0", tmp0);
                // The cast fails with a ClassCastException if the function returns a non-String
                // value.
                return (String) tmp0.invoke(p0);
            // Case 2 (another CellListViewModel), the old default (another ReceiptsRepository) and
            // case 1, EhrListPresenter's, are left out. Any other caseIndex lands on case 4.
            default:
            case 4:
                return ((MessageResponseMapper) this.captured).adaptResponse((retrofit2.Response) obj);
        }
    }
}
