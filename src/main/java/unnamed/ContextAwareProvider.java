/*
 * Supplies a new CompositeTimeSource built from the application context and two TimeSource
 * providers. Only the context provider comes from the caller.
 */
package unnamed;

import android.content.Context;

public final class ContextAwareProvider implements ExecutorSupplier {

    public final Provider3<Context> contextProvider;

    public final Provider3<TimeSource> primaryProvider;

    public final Provider3<TimeSource> secondaryProvider;

    /**
     * The two TimeSource providers are always the shared TimePrefsFactory and
     * PreferencesTimeSourceFactory instances.
     */
    public ContextAwareProvider(AppContextProvider appContextProvider) {
        TimePrefsFactory timePrefsFactory = TimePrefsFactory.InstanceHolder.INSTANCE;
        PreferencesTimeSourceFactory preferencesTimeSourceFactory = PreferencesTimeSourceFactory.InstanceHolder.INSTANCE;
        this.contextProvider = appContextProvider;
        this.primaryProvider = timePrefsFactory;
        this.secondaryProvider = preferencesTimeSourceFactory;
    }

    /**
     * Each call asks all three providers again and returns a fresh CompositeTimeSource, so callers
     * never share one.
     */
    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        TimeSource timePrefs = this.primaryProvider.get();
        TimeSource preferencesTimeSource = this.secondaryProvider.get();
        return new CompositeTimeSource(context, timePrefs, preferencesTimeSource);
    }
}
