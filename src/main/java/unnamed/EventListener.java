/*
 * Callback contract for Sentry performance collection events and a completion notice.
 */
package unnamed;

import io.sentry.PerformanceCollectionData;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public interface EventListener {
	void onComplete();
	void onEvent(PerformanceCollectionData event);
}
