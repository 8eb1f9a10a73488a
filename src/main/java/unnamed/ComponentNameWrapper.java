/*
 * Rebuilds the registrar's component list in the same order. A component whose iWxGtQnFK3Ejj4XQu0
 * string is set is copied with its other fields kept and a TracingWrapper over that string and the
 * original; others pass through unchanged.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class ComponentNameWrapper implements ComponentProcessor {
    @Override
    public final List<Component<?>> processComponents(ComponentRegistrar registrar) {
        ArrayList arrayList = new ArrayList();
        for (Component<?> component : registrar.getComponents()) {
            String str = component.iWxGtQnFK3Ejj4XQu0;
            // A null string leaves the component untouched.
            if (str != null) {
                // Named components get their factory wrapped
                component = new Component<>(str, component.X3Yl47W6qeLqh, component.KrrcSMReOtn2xhK0dNZvdMKPVMS, component.iIilfuZaFlSg5L1puZ, component.y61wN2d5JekZpCxk2eKuJ8mngVO2Y, new TracingWrapper(str, component), component.A4nX1bliVOu5tt3JaUwef6k);
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
