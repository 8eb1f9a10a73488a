/*
 * Immutable pair of a weak reference and a value; the constructor casts both to the type
 * parameters unchecked.
 */
package unnamed;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class WeakReferencePair<A, B> {

    public final A first;

    public final B second;

    public WeakReferencePair(WeakReference weakReference, Object value) {
        this.first = (A) weakReference;
        this.second = (B) value;
    }
}
