package unnamed;

import kotlin.Pair;

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;
import ru.syrivel.lk.domain.common.location.LocationModel;
import ru.syrivel.lk.domain.departments.model.DepartmentModel;

/**
 * One Function2 covering several unrelated functions; kind picks the body, and target must be of
 * the type that body casts to.
 * Kind 1 (EhrListPresenter, which stays out of the build) is left out.
 */
public final class DispatchFunction implements io.reactivex.functions.Function {
    // Selects which function body apply runs
    public final int kind;
    public final Object target;

    public DispatchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                ScheduleViewModel viewModel = (ScheduleViewModel) this.target;
                Pair pair = (Pair) obj;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                NullChecks.checkNotNullParameter("<name for destructuring parameter 0>", pair);
                Optional locationValue = (Optional) pair.getFirst();
                DepartmentModel department = (DepartmentModel) pair.getSecond();
                NullChecks.checkNotNullExpressionValue("department", department);
                // The original location wrapper is kept next to the computed distance; its value
                // may be null when no location is known.
                return new Pair<>(locationValue, viewModel.getDistanceToDepartmentUseCase().execute(department, (LocationModel) locationValue.getValue()));
            }
            case 2:
                return ((ResultCallAdapter) this.target).adaptResponse((retrofit2.Response) obj);
            case 3:
                return ((AbstractResponseHandler) this.target).adaptResponse((retrofit2.Response) obj);
            case 4:
                return ((DepartmentListConverter) this.target).adaptResponse((retrofit2.Response) obj);
            // Every kind other than 0 to 4 lands here.
            default:
                return ((ReferralDetailMapper) this.target).adaptResponse((retrofit2.Response) obj);
        }
    }
}
