package unnamed;

import io.reactivex.functions.Consumer;
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult;

/** Forwards a loyalty program status to the result relay of a LoyaltyHistoryLoader (moved out of EventConsumer, case 8). */
public final class LoyaltyStatusConsumer implements Consumer {

    public final Object target;

    public LoyaltyStatusConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        LoyaltyHistoryLoader loyaltyHistoryLoader = (LoyaltyHistoryLoader) this.target;
        LoyaltyProgramResult.Status status = (LoyaltyProgramResult.Status) obj;
        LoyaltyProgramHolder loyaltyProgramHolder = loyaltyHistoryLoader.requestHolder;
        // Status is forwarded as-is to the holder's result relay.
        loyaltyProgramHolder.resultState.undefinedResult.accept(status);
        return;
    }
}
