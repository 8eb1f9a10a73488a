package unnamed;

import ru.syrivel.lk.data.examinations.api.services.ExaminationsApiService;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class SearchExaminationsFunction implements io.reactivex.functions.Function {
    public final ExaminationsGateway gateway;
    public final String text;
    public final int pageSize;

    public SearchExaminationsFunction(ExaminationsGateway gateway, int pageSize, String text) {
        this.gateway = gateway;
        this.pageSize = pageSize;
        this.text = text;
    }

    /**
     * The argument must be an EhrId, or the cast throws.
     */
    @Override
    public final Object apply(Object selectedEhrId) {
        int pageSize = this.pageSize;
        EhrId ehr = (EhrId) selectedEhrId;
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("this$0", this.gateway);
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("$text", this.text);
        ExaminationsApiService apiService = this.gateway.apiService;
        Pvk6qLVSVxIpgENJS5QieSWaeF3.iIilfuZaFlSg5L1puZ("selectedEhrId", ehr);
        // pageSize and text were captured at construction. The last argument is always 20,
        // whatever pageSize is.
        return apiService.searchForExaminations(ehr.getValue(), pageSize, this.text, 20);
    }
}
