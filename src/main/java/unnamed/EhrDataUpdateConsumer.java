package unnamed;

import io.reactivex.functions.Consumer;
import java.util.List;

/**
 * Kind 3 of TaskDispatcher.accept, moved here because its host EhrSelectionViewModel exists nowhere in the tree (nothing constructs this kind).
 */
public final class EhrDataUpdateConsumer implements Consumer {

    public final Object target;

    public EhrDataUpdateConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
                EhrSelectionViewModel ehrSelectionViewModel = (EhrSelectionViewModel) target;
                EhrData newEhrData = (EhrData) obj;
                NullChecks.checkParameterNotNull("this$0", ehrSelectionViewModel);
                NullChecks.checkNotNull("newEhrData", newEhrData);
                // The holder is updated before any items are rebuilt.
                ehrSelectionViewModel.ehrDataHolder.update(newEhrData);
                List list;
                // keeps the first item and appends the rebuilt EHR items
                if (CollectionHelpers.lastIndex(ehrSelectionViewModel.getItems()) > 0) {
                    List<CellItem> ehrItems = ehrSelectionViewModel.buildEhrItems();
                    list = kotlin.collections.CollectionsKt.plus(ehrSelectionViewModel.getItems()
                            .subList(0, 1), ehrItems);
                } else {
                    list = ehrSelectionViewModel.buildEhrItems();
                }
                ehrSelectionViewModel.setItems(list);
                return;
    }
}
