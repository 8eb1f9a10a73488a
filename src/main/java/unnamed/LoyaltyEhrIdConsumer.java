package unnamed;

import io.reactivex.functions.Consumer;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

/** Starts loading the loyalty operations of a LoyaltyProgramViewModel for each emitted EHR id (moved out of ActionDispatcher4, case 8). */
public final class LoyaltyEhrIdConsumer implements Consumer {

    public final Object target;

    public LoyaltyEhrIdConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object item) {
        LoyaltyProgramViewModel loyaltyProgramViewModel = (LoyaltyProgramViewModel) this.target;
        EhrId ehrId = (EhrId) item;
        NullChecks.checkNotNullParameter("this$0", loyaltyProgramViewModel);
        NullChecks.checkParameterIsNotNull("ehrId", ehrId);
        // Each emitted EHR id starts a new load with 0 as the first argument.
        loyaltyProgramViewModel.loadOperations(0, ehrId.getValue());
        return;
    }
}
