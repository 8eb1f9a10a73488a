/*
 * Forwards each received Configuration to a held FragmentManager, casting the untyped value first.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentManager;

public final class ConfigurationConsumer implements Consumer2 {
    public final FragmentManager fragmentManager;

    public ConfigurationConsumer(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override // unnamed.Consumer2
    public final void accept(Object obj) {
        // The cast throws ClassCastException if anything other than a Configuration is passed in.
        Configuration configuration = (Configuration) obj;
        this.fragmentManager.EfcVhBKTa1o48OMCgwn4(configuration);
    }
}
