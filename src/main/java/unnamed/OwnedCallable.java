/*
 * Callable that passes its pending flag to the owner's delegate and returns the unit result. The
 * constructor always sets that flag to false.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class OwnedCallable implements Callable {
    public final CallableOwner owner;
    public final boolean pending;

    public OwnedCallable(CallableOwner owner) {
        this.owner = owner;
        this.pending = false;
    }

    @Override
    public final Object call() {
        CallableOwner owner = this.owner;
        // Fails fast when the owner is null.
        NullChecks.checkNotNullParameter("this$0", owner);
        owner.delegate.setPending(this.pending);
        return UnitResult.instance;
    }
}
