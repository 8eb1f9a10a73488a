package unnamed;

import io.reactivex.functions.Function;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

/** Maps an EHR id to the counters flow of a CounterRepositoryCombiner (moved out of CallbackDispatcher4, apply id 4). */
public final class EhrCounterFlowFunction implements Function {

    public final Object receiver;

    public EhrCounterFlowFunction(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public Object apply(Object t) {
                    CounterRepositoryCombiner combiner = (CounterRepositoryCombiner) receiver;
                    // Only the numeric value of the id is carried into the mapper.
                    long ehrId = ((EhrId) t).getValue();
                    LoyaltyFlow flow = combiner.settings.createFlow();
                    EhrIdCallback mapper = new EhrIdCallback(ehrId, 0);
                    // Each value the loyalty flow emits passes through the mapper built for this
                    // ehr id.
                    return new MappedFlow<>(flow, mapper);
    }
}
