package ru.syrivel.lk.appointments.make.schedule.model;

import kotlin.Pair;

import ru.syrivel.lk.domain.common.location.LocationModel;
import ru.syrivel.lk.domain.departments.model.DepartmentModel;
import unnamed.NullChecks;
import unnamed.NullableValue;

/**
 * Case 0 of DispatchFunction.apply, moved here because ScheduleViewModel stays out of the build (many own errors).
 */
public final class ScheduleDistanceFunction implements io.reactivex.functions.Function {
    public final Object target;

    public ScheduleDistanceFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
                ScheduleViewModel viewModel = (ScheduleViewModel) this.target;
                Pair pair = (Pair) obj;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                NullChecks.checkNotNullParameter("<name for destructuring parameter 0>", pair);
                NullableValue locationValue = (NullableValue) pair.getFirst();
                DepartmentModel department = (DepartmentModel) pair.getSecond();
                NullChecks.checkNotNullExpressionValue("department", department);
                // The original location wrapper is kept next to the computed distance; its value
                // may be null when no location is known.
                return new Pair<>(locationValue, viewModel.distanceToDepartmentUseCase.execute(department, (LocationModel) locationValue.value));
    }
}
