/*
 * Fetch continuation that ignores its prefs argument and builds remote config settings from the
 * list passed at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CopyingFunction implements FetchContinuation {
    public final Collection items;

    public CopyingFunction(List items) {
        this.items = items;
    }

    @Override
    public final Object compute(PrefsListener prefs) throws Exception {
        // A fresh ArrayList receives the items on each compute, so later changes to the captured
        // list do not alter this copy.
        ArrayList toCopy = new ArrayList<>();
        toCopy.addAll(this.items);
        return RemoteConfigSettings.create(toCopy);
    }
}
