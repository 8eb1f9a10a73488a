package ru.syrivel.lk.appointments.make.schedule.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.DoctorScheduleCell;
import unnamed.DoctorSchedules;
import unnamed.DoctorSchedulesCellData;
import unnamed.NullChecks;
import unnamed.PagedContentData;

/**
 * Case 0 of MultiCaseFunction.apply, moved here because ScheduleViewModel stays out of the build (many own errors).
 */
public final class SchedulesCellsFunction implements io.reactivex.functions.Function {
    public final Object captured;

    public SchedulesCellsFunction(Object obj) {
        this.captured = obj;
    }

    @Override
    public final Object apply(Object obj) {
                ScheduleViewModel this$0 = (ScheduleViewModel) this.captured;
                DoctorSchedules result = (DoctorSchedules) obj;
                NullChecks.checkNotNullParameter("this$0", this$0);
                NullChecks.checkNotNullParameter("result", result);
                // The schedules are applied to the view model before any cells are built from the
                // same result.
                this$0.applySchedules(result);
                int firstSlotIndex = result.getFirstSlotIndex();
                // A first slot index of zero is only reported. Cells are still built and returned.
                if (firstSlotIndex == 0) {
                    io.sentry.Sentry.captureMessage("No available slots");
                }
                String currentValue = this$0.getDoctorData().getSelectedDoctorSpeciality();
                ArrayList build = this$0.getScheduleCellBuilder().buildCells(result);
                // true as soon as one schedule cell holds a slot with a discount
                boolean hasDiscount = false;
                if (!build.isEmpty()) {
                    Iterator it = build.iterator();
                    // The label lets the inner slot loop stop both loops at the first discounted
                    // slot, so the remaining cells are not scanned.
                    cells:
                    while (it.hasNext()) {
                        Object cellItem = it.next();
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
                // Assigned on every call, so a result without discounts clears a value left by an
                // earlier result.
                this$0.setDiscountHidden(hasDiscount);
                return new PagedContentData(firstSlotIndex, build);
    }
}
