package unnamed;

import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import java.util.List;

/**
 * Shows the loading placeholder and state of the last operations (moved out of SwitchConsumer2,
 * where it was case 11).
 */
public final class LastOperationsLoadingConsumer implements Consumer {

    public final Object target;

    public LastOperationsLoadingConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object args) {
        PaymentsLastOperationsViewModel viewModel = (PaymentsLastOperationsViewModel) target;
        // This is the same single placeholder list, and the loading state follows it.
        List list = CollectionsKt.listOf(LoadingCell2.INSTANCE);
        viewModel.operations.emit(list);
        viewModel.state.emit(PaymentsState.Loading.INSTANCE);
    }
}
