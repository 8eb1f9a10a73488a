package unnamed;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Case 1 of SwitchConsumer6.accept, moved here because its host ItemsLoader (the covid service chooser's view model) is missing; nothing constructs SwitchConsumer6(1, ..).
 */
public final class CovidServicesConsumer implements Consumer {
    public final Object target;

    public CovidServicesConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object it) {
                ItemsLoader itemsLoader = (ItemsLoader) this.target;
                List services = (List) it;
                itemsLoader.getClass();
                // An empty list posts a single item from the data source instead of an empty list.
                boolean hasServices = false;
                if (!services.isEmpty()) {
                    hasServices = true;
                }
                if (hasServices) {
                    itemsLoader.useCase.getClass();
                    ArrayList cells = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(services, 10));
                    // Cells keep the order of services; a non-CovidService element throws
                    // ClassCastException partway through.
                    for (CovidService service : (List<CovidService>) services) {
                        CovidServiceCell cell = new CovidServiceCell(service);
                        cells.add(cell);
                    }
                    itemsLoader.itemsSubject.postResult(cells);
                    return;
                }
                itemsLoader.itemsSubject.postResult(CollectionsKt.listOf(itemsLoader.dataSource.acquireItem()));
                return;
    }
}
