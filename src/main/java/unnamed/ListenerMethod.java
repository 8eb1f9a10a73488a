/*
 * Holds the listener holder wrapper for a Play services listener call. The constructor does not
 * store its int argument and sets features to null and enabled to true.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class ListenerMethod<A, L> {

    public final ListenerHolderWrapper<L> holder;

    public final Feature[] features;

    public final boolean enabled;

    public ListenerMethod(ListenerHolderWrapper<L> listenerHolderWrapper, int i) {
        this.holder = listenerHolderWrapper;
        this.features = null;
        this.enabled = true;
    }

}
