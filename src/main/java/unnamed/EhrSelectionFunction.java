package unnamed;

import java.util.List;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

/** Pairs an emitted EHR id with the EHR list of an EhrSelectorViewModel (moved out of ActionDispatcher4, apply case 0; that view model is missing). */
public final class EhrSelectionFunction implements io.reactivex.functions.Function {

    public final Object target;

    public EhrSelectionFunction(Object obj) {
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        EhrSelectorViewModel ehrSelectorViewModel = (EhrSelectorViewModel) this.target;
        EhrId ehrId = (EhrId) obj;
        long ehrIdValue = ehrId.getValue();
        Object value = ehrSelectorViewModel.getEhrsLiveData().getValue();
        // Anything other than EhrRecords in the live data counts as having no EHRs.
        EhrRecords records = value instanceof EhrRecords ? (EhrRecords) value : null;
        List<EhrModel> ehrs = records != null ? records.getEhrs() : null;
        boolean noEhrs = ehrs == null || ehrs.isEmpty();
        // With no EHRs, the result is EMPTY and the incoming id is dropped.
        if (noEhrs) {
            return EhrRecords.Companion.getEMPTY();
        }
        return EhrRecords.of(ehrIdValue, ehrs);
    }
}
