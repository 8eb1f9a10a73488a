/*
 * An RxJava Function that turns a selected EhrId into an examinations search call, using the
 * gateway, search text and page size captured at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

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

    @Override
    public final Object apply(Object selectedEhrId) {
        int pageSize = this.pageSize;
        EhrId ehr = (EhrId) selectedEhrId;
        Intrinsics.checkNotNullParameter(this.gateway, "this$0");
        // These Kotlin checks throw before any request is built if the captured gateway or text is
        // null.
        Intrinsics.checkNotNullParameter(this.text, "$text");
        ExaminationsApiService apiService = this.gateway.apiService;
        Intrinsics.checkNotNullExpressionValue(ehr, "selectedEhrId");
        // Argument order differs from the constructor's: EHR value, page size, text, then the
        // constant 20. The result is whatever searchForExaminations returns.
        return apiService.searchForExaminations(ehr.getValue(), pageSize, this.text, 20);
    }
}
