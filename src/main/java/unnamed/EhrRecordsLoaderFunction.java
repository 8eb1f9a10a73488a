/*
 * Turns a list of EHR ids into a Single of records. An empty list gives the shared EMPTY records
 * at once. Otherwise the selected EHR id from the loader's use case is mapped twice, and both
 * steps get the same id list.
 */
package unnamed;

import org.json.JSONException;
import java.util.List;

/**
 * Apply 4 of ActionDispatcher, moved here because EhrRecordsLoader and SwitchedFunction are missing (and ConsumerAdapter is out).
 */
public final class EhrRecordsLoaderFunction implements io.reactivex.functions.Function {
    public final Object target;

    public EhrRecordsLoaderFunction(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object arg0) throws JSONException {
                EhrRecordsLoader this$04 = (EhrRecordsLoader) this.target;
                List ehrIds = (List) arg0;
                // Empty input returns here, so selectedEhrIdUseCase is never queried for it.
                if (ehrIds.isEmpty()) {
                    return io.reactivex.Single.just(EhrRecords.Companion.getEMPTY());
                }
                io.reactivex.internal.operators.single.SingleMap selected = new io.reactivex.internal.operators.single.SingleMap<>(this$04.selectedEhrIdUseCase.get(), new ConsumerAdapter(1, ehrIds));
                return new io.reactivex.internal.operators.single.SingleMap<>(selected, new SwitchedFunction(3, ehrIds));
    }
}
