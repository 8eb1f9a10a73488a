/*
 * Refreshes the held observable source when called and returns Kotlin's Unit, for use wherever a
 * Callable is expected.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SourceRefreshCallable implements Callable {
    public final BaseObservableSource source;

    public SourceRefreshCallable(BaseObservableSource baseObservableSource) {
        this.source = baseObservableSource;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.source.refresh();
        return kotlin.Unit.INSTANCE;
    }
}
