/*
 * Maps a selected EhrId to a paged decisions request, choosing the sort field and direction from
 * the stored sort type. It is meant as an RxJava Function, so one instance is built per page and
 * sort type and then applied to each EhrId the stream emits.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

import ru.syrivel.lk.data.decisions.api.services.DecisionsApiService;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.sort.DirectionTypeModel;
import ru.syrivel.lk.domain.decisions.model.DecisionsListSortType;

public final class DecisionsFetchFunction implements io.reactivex.functions.Function {

    /**
     * Page number passed through unchanged to the API call.
     */
    public final int page;

    public final DecisionsListSortType sortType;

    public final DecisionsRepository repository;

    public DecisionsFetchFunction(DecisionsListSortType decisionsListSortType, DecisionsRepository decisionsRepository, int page) {
        this.page = page;
        this.sortType = decisionsListSortType;
        this.repository = decisionsRepository;
    }

    @Override
    public final Object apply(Object obj) {
        int page = this.page;
        EhrId ehrId = (EhrId) obj;
        DecisionsListSortType decisionsListSortType = this.sortType;
        NullChecks.checkNotNullParameter("$sortType", decisionsListSortType);
        DecisionsRepository decisionsRepository = this.repository;
        NullChecks.checkNotNullParameter("this$0", decisionsRepository);
        // Only DATE sorts newest first (DESC); DOCTOR and SPECIALITY sort ascending.
        DirectionTypeModel directionTypeModel = decisionsListSortType == DecisionsListSortType.DATE ? DirectionTypeModel.DESC : DirectionTypeModel.ASC;
        DecisionsApiService decisionsApiService = decisionsRepository.apiService;
        NullChecks.checkParameterIsNotNull("selectedEhrId", ehrId);
        long ehrIdValue = ehrId.getValue();
        decisionsRepository.cache.getClass();
        // Example: DOCTOR with page 2 calls getDecisions(id, 2, "DOCTOR", 20, "ASC"); every branch
        // requests pages of 20 items.
        switch (decisionsListSortType) {
            case DATE:
                return decisionsApiService.getDecisions(ehrIdValue, page, "DATE", 20, directionTypeModel.name());
            case DOCTOR:
                return decisionsApiService.getDecisions(ehrIdValue, page, "DOCTOR", 20, directionTypeModel.name());
            case SPECIALITY:
                return decisionsApiService.getDecisions(ehrIdValue, page, "SPECIALITY", 20, directionTypeModel.name());
            // Reached by any enum constant not listed above, so a new sort type fails here until
            // it gets its own case.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
