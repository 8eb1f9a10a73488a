/*
 * Records that an ad unit became visible on a shared session tracker. A unit already in the map
 * has its visibility count incremented. A new unit gets a count of 1 and this timestamp, unless
 * 100 distinct units are already held.
 */
package unnamed;

public final class AdVisibilityRunnable implements Runnable {

    public final long timestamp;

    public final SessionTracker tracker;

    public final String adUnitId;

    public AdVisibilityRunnable(SessionTracker sessionTracker, String str, long j) {
        this.tracker = sessionTracker;
        this.adUnitId = str;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        SessionTracker sessionTracker = this.tracker;
        sessionTracker.ensureStarted();
        String str = this.adUnitId;
        Preconditions.checkNotNull(str);
        ArrayMap arrayMap = sessionTracker.visibleAds;
        boolean isEmpty = arrayMap.isEmpty();
        long j = this.timestamp;
        // When no ad is visible yet, this timestamp becomes the tracker's last event time.
        if (isEmpty) {
            sessionTracker.lastEventTime = j;
        }
        Integer num = (Integer) arrayMap.getOrDefault(str, (Object) null);
        // A repeat id raises its count, for example from 1 to 2, and keeps the timestamp stored
        // when it was first seen.
        if (num != null) {
            arrayMap.put(str, Integer.valueOf(num.intValue() + 1));
        } else if (arrayMap.size >= 100) {
            ErrorLogger errorLogger = sessionTracker.services.errorLogger;
            AnalyticsApp.reportError(errorLogger);
            errorLogger.logger.log("Too many ads visible");
        } else {
            arrayMap.put(str, 1);
            sessionTracker.adTimestamps.put(str, Long.valueOf(j));
        }
    }
}
