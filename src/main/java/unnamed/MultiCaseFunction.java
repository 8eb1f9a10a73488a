package unnamed;

/**
 * One function object serves several call sites. caseIndex picks the branch, and captured must
 * have the type that branch casts it to, or apply throws ClassCastException.
 */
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
            case 3:
                kotlin.jvm.functions.Function1 tmp0 = (kotlin.jvm.functions.Function1) this.captured;
                AuthTokens p0 = (AuthTokens) obj;
                NullChecks.checkNotNullParameter("$tmp0", tmp0);
                return (String) tmp0.invoke(p0);
            // Cases 0 (ScheduleViewModel) and 2 (CellListViewModel) and the old default (ReceiptsRepository)
            // stand in SchedulesCellsFunction, MedicalInfoCellsFunction and ReceiptsDeepLinkFunction; case 1,
            // EhrListPresenter's, in EhrListPresenterMainEhrFunction. Any other caseIndex lands on case 4.
            default:
            case 4:
                return ((MessageResponseMapper) this.captured).adaptResponse((retrofit2.Response) obj);
        }
    }
}
