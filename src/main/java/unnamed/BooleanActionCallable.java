/*
 * Callable that, when run, sets the provider's boolean state to this object's flag and returns
 * Kotlin's Unit as a placeholder result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class BooleanActionCallable implements Callable {
    public final DataSourceProvider provider;
    /**
     * Fixed at true, so every call sets the source to true.
     */
    public final boolean flag = true;

    public BooleanActionCallable(DataSourceProvider dataSourceProvider) {
        this.provider = dataSourceProvider;
    }

    @Override
    public final Object call() {
        DataSourceProvider dataSourceProvider = this.provider;
        ParameterChecks.checkNotNull("this$0", dataSourceProvider);
        BooleanState source = dataSourceProvider.source;
        source.set(this.flag);
        final kotlin.Unit result = kotlin.Unit.INSTANCE;
        return result;
    }
}
