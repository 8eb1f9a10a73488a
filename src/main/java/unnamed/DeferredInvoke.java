/*
 * Wraps one lookup as a Callable: call() passes the stored timestamp to findById on the wrapper's
 * source and returns the shared UnitValue instance, so the work runs only when a caller invokes
 * it.
 */
package unnamed;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredInvoke implements Callable {
    public final long timestamp;
    public final SourceWrapper sourceWrapper;

    public DeferredInvoke(SourceWrapper sourceWrapper, long timestamp) {
        this.sourceWrapper = sourceWrapper;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        SourceWrapper sourceWrapper = this.sourceWrapper;
        Intrinsics.checkNotNullParameter(sourceWrapper, "this$0");
        sourceWrapper.source.findById(timestamp);
        UnitValue unitValue = UnitValue.instance;
        return unitValue;
    }
}
