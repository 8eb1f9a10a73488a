/*
 * Casts the incoming value to Configuration, then calls owner.config.onConfigurationChanged() with
 * no arguments, so the configuration itself is never passed on.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationChangeConsumer implements Consumer2 {
    public final ActivityProvider owner;

    public ConfigurationChangeConsumer(final ActivityProvider owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void accept(final Object value) {
        final Configuration configuration = (Configuration) value;
        this.owner.config.onConfigurationChanged();
    }
}
