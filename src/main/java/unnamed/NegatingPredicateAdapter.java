/*
 * Adapter built on the component registry for the given context and scope; it negates Boolean
 * values and takes visibility from a work entry's constraints.
 */
package unnamed;

import android.content.Context;

public final class NegatingPredicateAdapter extends PredicateAdapter {
    public NegatingPredicateAdapter(Context context, TaskRunner coroutineScope) {
        super(ComponentRegistry.getInstance(context, coroutineScope).componentRegistry);
    }

    @Override
    public final boolean invert(Object obj) {
        // A non-Boolean argument throws ClassCastException, and null throws NullPointerException.
        return !((Boolean) obj).booleanValue();
    }

    /**
     * Return {@code true} iff constraints are enabled.
     */
    @Override
    public final boolean isVisible(WorkEntry workEntry) {
        return workEntry.constraints.enabled;
    }
}
