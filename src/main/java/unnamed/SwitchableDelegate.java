/*
 * Forwards feature-flag queries to a source held in an atomic reference that starts empty. While
 * it is empty, both checks return false and lookups return the shared empty result. The
 * constructor registers a listener on the lazy value, and each logged event is added to that value
 * as a listener as well.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchableDelegate implements FeatureFlagSource {
    public final AtomicReference<FeatureFlagSource> delegate;
    public final LazyValue<FeatureFlagSource> provider;

    public static final class NullResult implements LookupResult {
    }

    // Returned by lookup while no source is set.
    public static final NullResult nullResult = new NullResult();

    /**
     * The provider must be a LazyValueImpl, or the cast throws ClassCastException.
     */
    public SwitchableDelegate(final LazyValue<FeatureFlagSource> provider) {
        this.delegate = new AtomicReference<FeatureFlagSource>(null);
        this.provider = provider;
        ((LazyValueImpl) provider).addListener(new Listener(this));
    }

    @Override
    public final boolean isEnabled(final String featureName) {
        // Reads the reference once, so a concurrent swap cannot change the source between the null
        // check and the call.
        final FeatureFlagSource delegate = this.delegate.get();
        return delegate != null && delegate.isEnabled(featureName);
    }

    @Override
    public final boolean isReady() {
        final FeatureFlagSource previous = this.delegate.get();
        return previous != null && previous.isReady();
    }

    /**
     * Never reads the current source; the event record goes to the lazy value instead.
     */
    @Override
    public final void logEvent(
        final String eventIdentifier,
        final String eventValue,
        final long timestampNanos,
        final State6 state) {
        ((LazyValueImpl) this.provider).addListener(new EventRecord(eventIdentifier, eventValue, timestampNanos, state));
    }

    @Override
    public final LookupResult lookup(final String key) {
        final FeatureFlagSource delegate = this.delegate.get();
        return (delegate == null) ? this.nullResult : delegate.lookup(key);
    }
}
