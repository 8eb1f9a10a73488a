/*
 * Acts as either a mapping function or a consumer, and the kind chosen at construction decides how
 * the shared target is cast and used. Both fields are final, so one instance always behaves the
 * same way. If the kind does not match the actual target type, the cast fails with
 * ClassCastException when the function runs.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;

import renrerel.kotlin.datetime.model.DateTimeModel;

import ru.syrivel.lk.appointments.survey.questionnaireResult.model.QuestionnaireResultViewModel;
import ru.syrivel.lk.dashboard.model.DashboardViewModel;
import ru.syrivel.lk.dashboard.view.adapter.builders.DashboardCellsBuilder;
import ru.syrivel.lk.domain.common.patientType.PatientType;

public final class TaskDispatcher implements Consumer, io.reactivex.functions.Function {

    public final int kind;
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 1 rebuilds dashboard cells, kinds 2 and 3 use response mappers, and any other kind
        // uses DataResponseMapper. (Kind 0, another AppointmentEventHandler's slot selection, is
        // left out.)
        switch (kind) {
            case 1: {
                // The input is the survey list that is used to rebuild the horizontal block.
                DashboardViewModel dashboardViewModel = (DashboardViewModel) target;
                List list = (List) obj;
                NullChecks.checkParameterNotNull("this$0", dashboardViewModel);
                NullChecks.checkParameterNotNull("it", list);
                HorizontalCellsItem horizontalCells = dashboardViewModel.cellsBuilder.buildSurveys(list);
                // The current cell list comes from the view model's survey state and may be null
                // before any value is set.
                Iterable currentCells = (List) dashboardViewModel.surveyListState.getValue();
                // The spacer is created up front but is used only by the fallback list.
                SpacerItem descriptionCell = DashboardCellsBuilder.Companion.createSpacer();
                List cells;
                if (currentCells != null) {
                    ArrayList updatedCells = new ArrayList<>();
                    for (Object cell : (Iterable<Object>) currentCells) {
                        // the horizontal cells block is swapped for the freshly built one
                        if (NullChecks.areEqual(cell.getClass(), HorizontalCellsItem.class)) {
                            cell = horizontalCells;
                        }
                        if (cell != null) {
                            updatedCells.add(cell);
                        }
                    }
                    // If the rebuilt list is empty, this gives null, and the code falls through to
                    // the single-spacer list.
                    cells = AppHelpers2.nullIfEmpty(updatedCells);
                    if (cells != null) {
                        return cells;
                    }
                }
                // This handles a null or empty current state, which yields a list holding just the
                // spacer.
                cells = kotlin.collections.CollectionsKt.listOf(descriptionCell);
                return cells;
            }
            case 2:
                // Each response branch hands the retrofit Response to the target's own
                // adaptResponse, and that method alone decides the result.
                return ((EsiaAuthorizationUrlMapper) target).adaptResponse((retrofit2.Response) obj);
            case 3:
                return ((AbstractResponseHandler) target).adaptResponse((retrofit2.Response) obj);
            default:
                return ((DataResponseMapper) target).adaptResponse((retrofit2.Response) obj);
        }
    }

    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // Every kind pushes ReferralDetailViewModel's loading state. (Kinds 0 to 5 are left
        // out: their hosts are missing, stay out or are other versions.)
        switch (kind) {
            default: {
                // The consumed value is ignored, so any emission triggers the loading state.
                ReferralDetailViewModel referralDetailViewModel = (ReferralDetailViewModel) target;
                NullChecks.checkParameterNotNull("this$0", referralDetailViewModel);
                // The loading state carries the shared LoadingCell2 instance as its placeholder
                // cell.
                ReferralDetailState.Loading loading = new ReferralDetailState.Loading(LoadingCell2.INSTANCE);
                referralDetailViewModel.referralDetailSubject.setValue(loading);
                return;
            }
        }
    }
}
