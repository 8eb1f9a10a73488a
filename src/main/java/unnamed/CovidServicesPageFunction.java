package unnamed;

import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;

/**
 * Case 0 of FunctionDispatcher.apply, moved here because CovidServiceMapper is missing (no file names it but this one).
 */
public final class CovidServicesPageFunction implements Function {
    public final Object target;

    public CovidServicesPageFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
                CovidServiceMapper mapper = (CovidServiceMapper) target;
                List<CovidService> services = (List) o;
                NullChecks.checkNotNullParameter("this$0", mapper);
                NullChecks.checkNotNullParameter("services", services);
                // Calling getClass() on a null converter throws, so this fails before any service
                // is mapped.
                mapper.serviceConverter.getClass();
                Iterable<CovidService> serviceIterable = services;
                // Presizes the list from the collection size when it is known, otherwise from 10.
                int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(serviceIterable, 10);
                ArrayList cells = new ArrayList(capacity);
                for (CovidService service : (Iterable<? extends CovidService>) serviceIterable) {
                    cells.add(new CovidServiceCell(service));
                }
                // All services go into one result with the page count fixed at 1.
                return new PagedContentData(1, cells);
    }
}
