/*
 * Tracks queued analytics events for an AnalyticsApp: sendEvent encodes a Bundle into a
 * path-plus-query string, appends it to the shared state's pendingEvents and stamps lastEventTime.
 * hasPendingEvents and isExpired both read that timestamp, so a batch counts as pending from its
 * first send and expires once the configured timeout passes after the latest send.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class AnalyticsSession {
    public final AnalyticsApp owner;

    public AnalyticsSession(AnalyticsApp tracker) {
        this.owner = tracker;
    }

    /**
     * With nothing pending this is false whatever the timeout. Otherwise, with lastEventTime 1000,
     * now 5000 and a limit of 3000, elapsed is 4000 and the batch is expired. Equal values are not
     * expired.
     */
    public final boolean isExpired() {
        if (!this.hasPendingEvents()) {
            return false;
        }
        AnalyticsApp analytics = this.owner;
        analytics.timeSource.getClass();
        long now = System.currentTimeMillis();
        AnalyticsState state = analytics.state;
        AnalyticsApp.requireState(state);
        long elapsed = now - state.lastEventTime.get();
        RefreshableFlagCache timeout = Constants.timeout;
        long limit = analytics.flagCache.evaluate(null, timeout);
        return elapsed > limit;
    }

    public final boolean hasPendingEvents() {
        AnalyticsApp analytics = this.owner;
        AnalyticsState state = analytics.state;
        AnalyticsApp.requireState(state);
        // Pending is judged by a positive timestamp, not by the size of the pendingEvents
        // collection.
        return state.lastEventTime.get() > 0L;
    }

    public final void sendEvent(Bundle bundle, String path) {
        AnalyticsApp analytics = this.owner;
        TaskExecutor2 pollingTask = analytics.pollingTask;
        AnalyticsApp.requireInitialized(pollingTask);
        // The polling task runs before the disabled check, so it runs even when nothing is queued.
        pollingTask.execute();

        if (analytics.isDisabled()) {
            return;
        }

        String encoded = null;
        // An empty bundle leaves encoded null, so nothing is queued and the timestamp stays as it
        // was.
        if (!bundle.isEmpty()) {
            // An empty path falls back to "auto", so every encoded event has a path segment.
            String normalizedPath = path.isEmpty() ? "auto" : path;
            Uri.Builder builder = new Uri.Builder();
            builder.path(normalizedPath);

            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            encoded = builder.build().toString();
        }

        if (!TextUtils.isEmpty(encoded)) {
            AnalyticsState state = analytics.state;
            AnalyticsApp.requireState(state);
            state.pendingEvents.add(encoded);

            AnalyticsApp.requireState(state);
            analytics.timeSource.getClass();
            long timestamp = System.currentTimeMillis();
            // Stamping after the add means a send that queues nothing never refreshes the expiry
            // clock.
            state.lastEventTime.set(timestamp);
        }
    }
}
