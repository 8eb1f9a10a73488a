/*
 * Builds a new CompositeValue on each get call. Three of its providers are always the shared
 * TimeSourceProvider, TimeSourceProvider2 and DimensionsProvider singletons, and the other two
 * come from the caller. The first four providers are asked for their current values at each call,
 * while the string provider itself is passed on, wrapped as an Optional.
 */
package unnamed;

import java.util.Objects;

public final class CompositeProvider implements ExecutorSupplier {
    public final Provider3<TimeSource> firstProvider;
    public final Provider3<TimeSource> secondProvider;
    public final Provider3<Dimensions> thirdProvider;
    public final Provider3<SearchCellDependencies> fourthProvider;
    public final Provider3<String> fallbackValue;

    public CompositeProvider(
        SearchCellDependenciesProvider dependenciesProvider,
        StringValueProvider fallbackValue
    ) {
        TimeSourceProvider firstProvider = TimeSourceProvider.InstanceHolder.INSTANCE;
        TimeSourceProvider2 secondProvider = TimeSourceProvider2.InstanceHolder.INSTANCE;
        DimensionsProvider thirdProvider = DimensionsProvider.InstanceHolder.INSTANCE;

        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = dependenciesProvider;
        this.fallbackValue = fallbackValue;
    }

    @Override
    public final Object get() {
        TimeSource first = this.firstProvider.get();
        TimeSource second = this.secondProvider.get();
        Dimensions third = this.thirdProvider.get();
        SearchCellDependencies fourth = this.fourthProvider.get();
        Object uninitialized = Present.UNINITIALIZED;
        Provider3<String> fallback = this.fallbackValue;

        Optional optional;
        // A provider that already is an Optional passes through unchanged; any other is
        // null-checked and wrapped in Present, so a null string provider fails here at get time,
        // not in the constructor.
        if (fallback instanceof Optional) {
            optional = (Optional) fallback;
        } else {
            Objects.requireNonNull(fallback);
            optional = new Present(fallback);
        }

        return new CompositeValue(first, second, third, fourth, optional);
    }
}
