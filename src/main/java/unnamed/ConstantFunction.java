/*
 * Transformer2 that ignores the component container and always returns the object it was
 * constructed with, even if that object is null.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;

public final class ConstantFunction implements Transformer2 {
    public final Object value;

    public ConstantFunction(Object obj) {
        this.value = obj;
    }

    @Override // unnamed.Transformer2
    public final Object transform(ComponentContainer componentContainer) {
        return this.value;
    }
}
