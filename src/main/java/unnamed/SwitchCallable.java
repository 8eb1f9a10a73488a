package unnamed;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/** Runs one of several callable bodies, chosen by the branch index. */
// (The merged library bodies, index 0 = Firebase heartbeat store and 1 = Sentry envelope item length, were dropped: no app code uses them.)
public final class SwitchCallable implements Callable
{
    public final int branch;
    public final Object target;
    
    public SwitchCallable(final int branch, final Object target) {
        this.branch = branch;
        this.target = target;
    }
    
    @Override
    public final Object call() throws Exception {
        // Every index runs the default body. The target must have the type it casts to, or the call
        // throws ClassCastException.
        switch (this.branch) {
            default: {
                final EmailChangeResult result = (EmailChangeResult)this.target;
                Intrinsics.checkNotNullParameter(result, "$result");
                return result;
            }
        }
    }
}
