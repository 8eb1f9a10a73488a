/*
 * Turns a selected EHR id into a reactive request for a confidential analysis. apply formats the
 * stored date with the gateway's date formatter, then builds a request from the stored email,
 * result type, name, formatted date, the id's value and the extra id. It sends the request through
 * the gateway's api, maps the reply with the gateway's result mapper and flat-maps it with a
 * shared function. Every captured value is fixed at construction, so one instance can be applied
 * repeatedly with different EHR ids.
 */
package unnamed;

import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleFlatMap;

import renrerel.kotlin.datetime.model.DateModel;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.medicalinfo.MedicalResultType;

public final class ConfidentialAnalysisMapper implements Function2 {
    public final AnalyzesDownloadGateway apiService;
    public final String email;
    public final MedicalResultType medicalResultType;
    public final String name;
    public final DateModel date;
    /**
     * Boxed and forwarded to the request unchanged, so a null here reaches the request as null.
     */
    public final Long extraId;

    public ConfidentialAnalysisMapper(AnalyzesDownloadGateway gateway, String email, MedicalResultType medicalResultType, String name, DateModel date, Long extraId) {
        this.apiService = gateway;
        this.email = email;
        this.medicalResultType = medicalResultType;
        this.name = name;
        this.date = date;
        this.extraId = extraId;
    }

    @Override
    public final Object apply(Object obj) {
        Long extraId = this.extraId;
        // Casting fails with ClassCastException if the argument is not an EhrId.
        EhrId selectedEhrId = (EhrId) obj;
        AnalyzesDownloadGateway gateway = this.apiService;
        // The date is formatted again on every apply rather than once in the constructor.
        String formattedDate = gateway.dateFormatter.format(this.date);
        long ehrId = selectedEhrId.value;
        ConfidentialAnalysisRequest request = new ConfidentialAnalysisRequest(this.email, this.medicalResultType, this.name, formattedDate, ehrId, extraId);
        ApiSingle response = gateway.api.requestConfidentialAnalysis(request);
        AnalysisResultMapper resultMapper = gateway.resultMapper;
        ResultMappingFunction mapFunction = new ResultMappingFunction(1, resultMapper);
        // Throws NullPointerException right away if the api returned null, before any operator
        // wraps it.
        response.getClass();
        SingleMap mapped = new SingleMap<>(response, mapFunction);
        AnalysisFlatMapper flatMapper = AnalysisFlatMapper.INSTANCE;
        // The map and flat-map steps run only when the returned Single is subscribed.
        return new SingleFlatMap<>(mapped, flatMapper);
    }
}
