/*
 * Turns a selected EhrId into a request for one page of analyses. apply reads the gateway, sort
 * type and page fixed at construction, maps the sort type to the API's sort string, and returns
 * whatever getAnalyzes returns.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

import ru.syrivel.lk.data.analyzes.api.services.AnalyzesApiService;
import ru.syrivel.lk.domain.analyzes.model.AnalyzesListSortType;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class AnalyzesListMapper implements ApplyFunction {
    public final AnalyzesDownloadGateway gateway;
    public final AnalyzesListSortType sortType;
    public final int page;

    public AnalyzesListMapper(AnalyzesDownloadGateway gateway, AnalyzesListSortType sort, int page) {
        this.gateway = gateway;
        this.sortType = sort;
        this.page = page;
    }

    @Override
    public final Object apply(Object input) {
        int page = this.page;
        EhrId ehrId = (EhrId) input;
        AnalyzesDownloadGateway self = this.gateway;
        ParameterChecks.checkNotNullParameter("this$0", self);
        AnalyzesListSortType sort = this.sortType;
        ParameterChecks.checkNotNullParameter("$sortType", sort);
        ParameterChecks.checkParameterIsNotNull("selectedEhrId", ehrId);

        AnalyzesApiService api = self.apiService;
        long id = ehrId.value;

        self.sharedHolder.getClass();
        String sortParam;
        // STATUS sends "STATUS", but DATE_TAKEN sends "DATE_TEST". Any other constant throws
        // NoWhenBranchMatchedException, so a new sort type needs its own branch here.
        switch (sort) {
            case STATUS:
                sortParam = "STATUS";
                break;
            case DATE_TAKEN:
                sortParam = "DATE_TEST";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The stored page is passed through unchanged, with a fixed 20 as the last argument.
        return api.getAnalyzes(id, page, sortParam, 20);
    }
}
