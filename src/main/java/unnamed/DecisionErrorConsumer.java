package unnamed;

import io.reactivex.functions.Consumer;
import java.util.List;

/** Replaces the items of a DecisionViewModel by the item for a load error (moved out of ActionConsumer2, default branch, type 14). */
public final class DecisionErrorConsumer implements Consumer {

    public final Object target;

    public DecisionErrorConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        DecisionViewModel decisionModel = (DecisionViewModel)this.target;
        Throwable decisionError = (Throwable)value;
        // The error is mapped to a single item, so the emitted list always has exactly one
        // element.
        List decisionItems = kotlin.collections.CollectionsKt.listOf(decisionModel.getUiScheduler().fromError(decisionError));
        decisionModel.getItems().onNext(decisionItems);
        return;
    }
}
