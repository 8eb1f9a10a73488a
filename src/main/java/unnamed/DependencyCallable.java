/*
 * Callable whose work depends on kind: 0 reads from a PendingRead's source and returns that
 * result, and any other kind runs a PendingTask's worker and returns VoidResult.INSTANCE.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DependencyCallable implements Callable {
    public final int kind;
    public final Object target;

    public DependencyCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        // target must match kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((PendingRead) this.target).source.read();
            default:
                ((PendingTask) this.target).worker.perform();
                return VoidResult.INSTANCE;
        }
    }
}
