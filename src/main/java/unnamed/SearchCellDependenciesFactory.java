/*
 * Builds a SearchCellDependencies on each get call from a Context, a String and an int. Only the
 * context provider is injected; the string and number come from fixed singleton holders.
 */
package unnamed;

import android.content.Context;

/**
 * Фабрика, создающая {@link SearchCellDependencies} из контекста, строки и числа.
 */
public final class SearchCellDependenciesFactory implements ExecutorSupplier {

    public final Provider3<Context> contextProvider;
    public final Provider3<String> stringProvider;
    public final Provider3<Integer> integerProvider;

    public SearchCellDependenciesFactory(Provider3<Context> contextProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = SearchCellTypeFactory.InstanceHolder.INSTANCE;
        this.integerProvider = SearchViewTypeFactory.InstanceHolder.INSTANCE;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        String searchCellType = stringProvider.get();
        // Unboxing the Integer would throw NullPointerException if the provider returned null.
        int labSettingsViewTypeSearch = integerProvider.get();
        // The constructor takes the number first, then the context, then the string.
        return new SearchCellDependencies(labSettingsViewTypeSearch, context, searchCellType);
    }
}
