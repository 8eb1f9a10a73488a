/*
 * Holds its own copy of a Bundle: the constructor clones its argument, so entries the caller adds
 * or removes later don't reach the held bundle.
 */
package unnamed;

import android.os.Bundle;

public final class ExtrasHolder {
    public static final FrameMetricsSink EMPTY = FrameMetricsSink.getInstance();
    public final Bundle bundle;

    public ExtrasHolder() {
        this(new Bundle());
    }

    public ExtrasHolder(Bundle bundle) {
        this.bundle = (Bundle) bundle.clone();
    }
}
