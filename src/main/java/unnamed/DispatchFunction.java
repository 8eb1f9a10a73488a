package unnamed;


/**
 * One Function2 covering several unrelated functions; kind picks the body, and target must be of
 * the type that body casts to.
 * Kinds 0 (ScheduleViewModel) and 1 (EhrListPresenter) stand in ScheduleDistanceFunction and
 * EhrListPresenterCellsFunction.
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
