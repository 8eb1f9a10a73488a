/*
 * Maps a selected EhrId to the repository API's create-record result, pairing it with the date and
 * measurements captured at construction.
 */
package unnamed;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import renrerel.kotlin.datetime.model.DateModel;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class RecordFunction implements io.reactivex.functions.Function {
    public final DateModel date;
    public final Float weight;
    public final Float height;
    public final Float growth;
    public final PediatricsGrowthRepository repository;

    public RecordFunction(DateModel date, Float weight, Float height, Float growth, PediatricsGrowthRepository repository) {
        this.date = date;
        this.weight = weight;
        this.height = height;
        this.growth = growth;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object input) {
        // The input must be an EhrId; any other type throws ClassCastException before the null
        // checks run.
        EhrId selectedEhrId = (EhrId) input;
        DateModel date = this.date;
        Intrinsics.checkNotNullParameter(date, "$date");
        PediatricsGrowthRepository repository = this.repository;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Date recordDate = date.getDate();
        Intrinsics.checkNotNullExpressionValue(selectedEhrId, "selectedEhrId");
        Float weight = this.weight;
        Float height = this.height;
        Float growth = this.growth;
        // The measurement takes the java.util.Date from the DateModel and the id's raw value; the
        // boxed weight, height and growth pass through unchanged, so a null value reaches
        // GrowthMeasurement as null.
        GrowthMeasurement measurement = new GrowthMeasurement(recordDate, selectedEhrId.getValue(), weight, height, growth);
        return repository.apiService.createRecord(measurement);
    }
}
