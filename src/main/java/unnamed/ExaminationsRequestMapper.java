/*
 * Turns a selected EhrId into an examinations API request for a fixed page and sort type, as an
 * RxJava Function applied to each emitted id. The sort type picks both the server sort field and
 * the direction, and the page size is fixed at 20.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import ru.syrivel.lk.data.examinations.api.services.ExaminationsApiService;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.sort.DirectionTypeModel;
import ru.syrivel.lk.domain.examinations.model.ExaminationsListSortType;

public final class ExaminationsRequestMapper implements io.reactivex.functions.Function {
    public final ExaminationsListSortType sortType;
    public final ExaminationsGateway viewModel;
    public final int page;

    public ExaminationsRequestMapper(ExaminationsListSortType examinationsListSortType, ExaminationsGateway examinationsListRxViewModel, int page) {
        this.sortType = examinationsListSortType;
        this.viewModel = examinationsListRxViewModel;
        this.page = page;
    }

    @Override
    public final Object apply(Object obj) {
        String sortField;
        EhrId ehrId = (EhrId) obj;
        ExaminationsListSortType examinationsListSortType = this.sortType;
        Intrinsics.checkNotNullParameter(examinationsListSortType, "$sortType");
        ExaminationsGateway examinationsListRxViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(examinationsListRxViewModel, "this$0");
        // NAME sorts ascending; any other type, including DATE, sorts descending, so the latest
        // examination dates come first.
        DirectionTypeModel directionTypeModel = examinationsListSortType == ExaminationsListSortType.NAME ? DirectionTypeModel.ASC : DirectionTypeModel.DESC;
        ExaminationsApiService examinationsApiService = examinationsListRxViewModel.apiService;
        // A null emission fails here with an exception before any request is built.
        Intrinsics.checkNotNullExpressionValue(ehrId, "selectedEhrId");
        long ehrIdValue = ehrId.getValue();
        examinationsListRxViewModel.detailsSource.getClass();
        // Maps each sort type to the server's field name; a type with no case throws
        // NoWhenBranchMatchedException.
        switch (examinationsListSortType) {
            case NAME:
                sortField = "NAME";
                break;
            case DATE:
                sortField = "DATE_EXAM";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The direction is sent as its enum name. For example, NAME sends field NAME, direction
        // ASC and page size 20.
        return examinationsApiService.getExaminations(ehrIdValue, this.page, sortField, 20, directionTypeModel.name());
    }
}
