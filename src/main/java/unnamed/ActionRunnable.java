/*
 * Wraps one deferred action so it can be posted as a Runnable. The type given to the constructor
 * decides, at run time, how the stored Object is cast and invoked.
 */
package unnamed;

import com.melbevex.sdk.internal.call.Call;

public final class ActionRunnable implements Runnable {
    public final int type;

    public final Object action;

    public ActionRunnable(int type, Object action) {
        super();
        this.type = type;
        this.action = action;
    }

    @Override
    public final void run() {
        Object action = this.action;
        // Types 0 and 1 invoke the supplier; any other type drains the call's action queue
        switch (this.type) {
            case 0: {
                ResultSupplier supplier = (ResultSupplier) action;
                supplier.invoke();
                return;
            }
            case 1: {
                ResultSupplier supplier = (ResultSupplier) action;
                supplier.invoke();
                return;
            }
            // A type that does not match its action object fails here with a ClassCastException,
            // not when the runnable is built.
            default: {
                ((Call) action).runActionQueue();
                return;
            }
        }
    }
}
