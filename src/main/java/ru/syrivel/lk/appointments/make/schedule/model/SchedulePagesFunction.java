package ru.syrivel.lk.appointments.make.schedule.model;

import java.util.List;

/**
 * Case 1 of SwitchFunction.apply, moved here because ScheduleViewModel stays out of the build (many own errors).
 */
public final class SchedulePagesFunction implements io.reactivex.functions.Function {
   public final Object captured;

   public SchedulePagesFunction(Object obj) {
      this.captured = obj;
   }

   @Override
   public final Object apply(Object input) {
      Object obj = this.captured;
            return ScheduleViewModel.buildScheduleContent((ScheduleViewModel) obj, (List) input);
   }
}
