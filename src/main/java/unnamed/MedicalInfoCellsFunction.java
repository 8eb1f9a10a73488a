/*
 * Turns a pair of a medical-info draft and the email-results flag into cells for a
 * CellListViewModel, first pushing a view state worked out from the draft onto the view model's
 * subject.
 */
package unnamed;

import kotlin.Pair;

/**
 * Case 2 of MultiCaseFunction.apply, moved here: it was written against another version of CellListViewModel
 * (private tableFilterSubject and cellBuilder); nothing constructs it.
 */
public final class MedicalInfoCellsFunction implements io.reactivex.functions.Function {
    public final Object captured;

    public MedicalInfoCellsFunction(Object obj) {
        this.captured = obj;
    }

    @Override
    public final Object apply(Object obj) {
                CellListViewModel viewModel = (CellListViewModel) this.captured;
                Pair pair = (Pair) obj;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                NullChecks.checkNotNullParameter("<name for destructuring parameter 0>", pair);
                MedicalInfoDraft state = (MedicalInfoDraft) pair.getFirst();
                Boolean resultReceiveByEmailEnabled = (Boolean) pair.getSecond();
                // A completed draft gives Failed whatever its sections; otherwise non-empty
                // sections give Idle and none give Loading, so a draft that is not completed and
                // has no sections yields Loading.
                ViewState3 viewState = state.getCompleted() ? ViewState3.Failed.INSTANCE : !state.getSections().isEmpty() ? ViewState3.Idle.INSTANCE : ViewState3.Loading.INSTANCE;
                // The state goes out before the cells are built and returned.
                viewModel.tableFilterSubject.onNext(viewState);
                NullChecks.checkParameterIsNotNull("resultReceiveByEmailEnabled", resultReceiveByEmailEnabled);
                boolean booleanValue = resultReceiveByEmailEnabled.booleanValue();
                return viewModel.cellBuilder.buildCells(state, booleanValue);
    }
}
