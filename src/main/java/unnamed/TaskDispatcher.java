package unnamed;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;

import renrerel.kotlin.datetime.model.DateTimeModel;

import ru.syrivel.lk.appointments.survey.questionnaireResult.model.QuestionnaireResultViewModel;
import ru.syrivel.lk.dashboard.model.DashboardViewModel;
import ru.syrivel.lk.dashboard.view.adapter.builders.DashboardCellsBuilder;
import ru.syrivel.lk.domain.common.patientType.PatientType;

/**
 * A single callback class whose behaviour depends on kind. The target's type must match the kind,
 * or the casts throw ClassCastException.
 */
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
        // uses DataResponseMapper. (Kind 0, AppointmentEventHandler's slot selection, is
        // AppointmentEventHandlerSlotFunction now.)
        switch (kind) {
            case 1: {
                DashboardViewModel dashboardViewModel = (DashboardViewModel) target;
                List list = (List) obj;
                NullChecks.checkParameterNotNull("this$0", dashboardViewModel);
                NullChecks.checkParameterNotNull("it", list);
                HorizontalCellsItem horizontalCells = dashboardViewModel.cellsBuilder.buildSurveys(list);
                // The flow may not hold a list yet. In that case only the description cell is
                // returned.
                Iterable currentCells = (List) dashboardViewModel.surveyListState.getValue();
                SpacerItem descriptionCell = DashboardCellsBuilder.Companion.createSpacer();
                List cells;
                if (currentCells != null) {
                    ArrayList updatedCells = new ArrayList<>();
                    for (Object cell : (Iterable<Object>) currentCells) {
                        // the horizontal cells block is swapped for the freshly built one
                        if (NullChecks.areEqual(cell.getClass(), HorizontalCellsItem.class)) {
                            cell = horizontalCells;
                        }
                        // Null cells are dropped, and the order of the remaining cells is kept.
                        if (cell != null) {
                            updatedCells.add(cell);
                        }
                    }
                    cells = AppHelpers2.nullIfEmpty(updatedCells);
                    // If no list comes back, the result falls back to the single description cell.
                    if (cells != null) {
                        return cells;
                    }
                }
                cells = kotlin.collections.CollectionsKt.listOf(descriptionCell);
                return cells;
            }
            case 2:
                return ((ResponseMapper) target).adaptResponse((retrofit2.Response) obj);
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
        // Kinds 0, 1, 2, 4 and 6+ push a loading state. Kind 3 replaces EHR data, and kind 5
        // publishes sync status. (Kind 4, ErrorMapper's, is ErrorMapperErrorConsumer now; kind 1,
        // QuestionnaireResultViewModel's placeholder, is QuestionnaireResultPlaceholderConsumer.)
        switch (kind) {
            case 0: {
                ContentViewModel contentViewModel = (ContentViewModel) target;
                NullChecks.checkParameterNotNull("this$0", contentViewModel);
                ContentState.Loading loading = ContentState.Loading.INSTANCE;
                contentViewModel.stateSubject.onNext(loading);
                return;
            }
            case 2: {
                ResultViewModel resultViewModel = (ResultViewModel) target;
                NullChecks.checkParameterNotNull("this$0", resultViewModel);
                ResultState.Loading loading = ResultState.Loading.INSTANCE;
                resultViewModel.stateSubject.onNext(loading);
                return;
            }
            case 3: {
                EhrSelectionViewModel ehrSelectionViewModel = (EhrSelectionViewModel) target;
                EhrData newEhrData = (EhrData) obj;
                NullChecks.checkParameterNotNull("this$0", ehrSelectionViewModel);
                NullChecks.checkNotNull("newEhrData", newEhrData);
                // The holder is updated before any items are rebuilt.
                ehrSelectionViewModel.ehrDataHolder.update(newEhrData);
                List list;
                // keeps the items between the first and the last one and appends the rebuilt EHR items
                if (CollectionHelpers.lastIndex(ehrSelectionViewModel.getItems()) > 0) {
                    List<CellItem> ehrItems = ehrSelectionViewModel.buildEhrItems();
                    list = kotlin.collections.CollectionsKt.plus(ehrSelectionViewModel.getItems()
                            .subList(1, CollectionHelpers.lastIndex(ehrSelectionViewModel.getItems())), ehrItems);
                } else {
                    list = ehrSelectionViewModel.buildEhrItems();
                }
                ehrSelectionViewModel.setItems(list);
                return;
            }
            case 5: {
                DashboardViewModel dashboardViewModel = (DashboardViewModel) target;
                SyncStatus status = (SyncStatus) obj;
                dashboardViewModel.statusSubject.onNext(status);
                // The reload runs only after Finished has been published to subscribers.
                if (NullChecks.areEqual(status, SyncStatus.Finished.INSTANCE)) {
                    dashboardViewModel.reloadAction.run();
                }
                return;
            }
            default: {
                ReferralDetailViewModel referralDetailViewModel = (ReferralDetailViewModel) target;
                NullChecks.checkParameterNotNull("this$0", referralDetailViewModel);
                ReferralDetailState.Loading loading = new ReferralDetailState.Loading(LoadingCell2.INSTANCE);
                referralDetailViewModel.referralDetailSubject.setValue(loading);
                return;
            }
        }
    }
}
