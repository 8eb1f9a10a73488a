package unnamed;

import io.reactivex.functions.Consumer;
import java.util.List;

/** Shows a single loading cell in a DecisionViewModel on subscribe (moved out of SwitchedCallback, accept kind 11). */
public final class DecisionLoadingConsumer implements Consumer {

    public final Object target;

    public DecisionLoadingConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object object) {
                DecisionViewModel decisionViewModel = (DecisionViewModel) this.target;
                NullChecks.checkNotNullParameter("this$0", decisionViewModel);
                List singletonListOf2 = kotlin.collections.CollectionsKt.listOf(LoadingCell2.INSTANCE);
                decisionViewModel.getItems().setValue(singletonListOf2);
                return;
    }
}
