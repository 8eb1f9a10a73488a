package unnamed;

import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import java.util.List;

/**
 * Shows a single loading placeholder while the request is running (moved out of SwitchConsumer2,
 * where it was case 3).
 */
public final class LoadingListPlaceholderConsumer implements Consumer {

    public final Object target;

    public LoadingListPlaceholderConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object args) {
        LoadingListViewModel viewModel = (LoadingListViewModel) target;
        // Shows a single loading placeholder while the request is running
        List list = CollectionsKt.listOf(LoadingCell2.INSTANCE);
        viewModel.items.emit(list);
    }
}
