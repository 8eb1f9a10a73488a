/*
 * Tracks the app's current screen and logs screen-view events. Screen records are cached per
 * Activity, built from the class's simple name or restored from a saved Bundle. setCurrentScreen
 * shifts current into previous and hands both to a RunnableTask on the task executor.
 * trackScreenChange compares the new record with the previous one, logs a "_vs" event when they
 * differ, then stores the new one as lastEvent and posts a ScreenEventTask. The volatile fields
 * make writes from one thread visible to readers on others.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import j$.util.concurrent.ConcurrentHashMap;

public final class ScreenTrackingManager extends InitializableComponent {
    public Activity currentActivity;
    public boolean analyticsEnabled;
    /**
     * Most recent record passed to trackScreenChange with enabled set; the fallback for
     * getLastEvent(true).
     */
    public TimedRecord defaultScreen;
    public TimedRecord lastEvent;
    public volatile TimedRecord currentScreen;
    public volatile TimedRecord previousScreen;
    public final Object lock = new Object();
    /**
     * One record per Activity, filled lazily by getScreen or by restoreScreenFromBundle.
     */
    public final ConcurrentHashMap<Activity, TimedRecord> screenByActivity = new ConcurrentHashMap<>();
    /**
     * When non-null, getScreen returns this for every activity.
     */
    public volatile TimedRecord overrideScreen;
    public volatile boolean isPaused;

    public ScreenTrackingManager(AnalyticsApp appContext) {
        super(appContext);
    }

    /** @noinspection ExtractMethodRecommender*/
    public final String getScreenName(Class<?> cls) {
        // Keeps the text after the last dot, e.g. "com.example.MainActivity" gives "MainActivity",
        // capped at 100 characters; classes with no canonical name, such as anonymous ones, map to
        // "Activity".
        String str = cls.getCanonicalName();
        if (str == null) return "Activity";

        String[] parts = str.split("\\.");
        String className = parts.length > 0 ? parts[parts.length - 1] : "";
        int len = className.length();
        return len > 100 ? className.substring(0, 100) : className;
    }

    /**
     * Creates and caches a record stamped with the clock source's time on first lookup; the
     * override still wins over the cached record.
     */
    public final TimedRecord getScreen(Activity activity) {
        Preconditions.checkNotNull(activity);
        TimedRecord key = screenByActivity.get(activity);
        if (key == null) {
            String screenName = getScreenName(activity.getClass());

            ClockSource clockSource = appContext.clockSource;
            AnalyticsApp.requireHelperInitialized(clockSource);
            key = new TimedRecord(clockSource.currentTime(), null, screenName);
            screenByActivity.put(activity, key);
        }
        return overrideScreen != null ? overrideScreen : key;
    }

    /**
     * With getDefault false this may return null; with true it falls back to defaultScreen.
     */
    public final TimedRecord getLastEvent(boolean getDefault) {
        checkInitialized();
        ensureReady();

        return !getDefault ? lastEvent : lastEvent != null ? lastEvent : defaultScreen;
    }

    public final void setCurrentScreen(Activity activity, TimedRecord record, boolean manual) {
        // The record being replaced, falling back to the previous one when nothing is current yet.
        TimedRecord currentScreen = null != this.currentScreen ? this.currentScreen : previousScreen;
        // A missing label is filled with the activity's screen name; with a null activity it stays
        // null.
        if (record.label == null) {
            String screenName = null != activity ? getScreenName(activity.getClass()) : null;
            record = new TimedRecord(record.startTime, record.endTime,
                    record.name, screenName, record.enabled);
        }
        // Previous must be taken before current is overwritten, or the old current would be lost.
        this.previousScreen = this.currentScreen;
        this.currentScreen = record;

        AnalyticsClock clock = appContext.clock;
        clock.getClass();
        long realtime = SystemClock.elapsedRealtime();

        TaskExecutor2 taskExecutor = appContext.taskExecutor;
        AnalyticsApp.requireExecutorInitialized(taskExecutor);
        // The elapsed-realtime stamp is captured now, so the task sees the moment of the switch,
        // not when it runs.
        taskExecutor.execute(new RunnableTask(this, record, currentScreen,
                realtime, manual));
    }

    public final void restoreScreenFromBundle(Activity activity, Bundle bundle) {
        // Does nothing when the config is disabled or no bundle was saved.
        if (!appContext.config.isEnabled()) return;
        if (null == bundle) return;
        
        Bundle screenService = bundle.getBundle("com.google.app_measurement.screen_service");
        if (screenService == null) return;

        String name = screenService.getString("name");
        String referrerName = screenService.getString("referrer_name");
        // A missing id reads as 0.
        long id = screenService.getLong("id");
        TimedRecord screenBundle = new TimedRecord(id, name, referrerName);

        // Replaces any cached record, so later getScreen calls return the restored one unless an
        // override is set.
        screenByActivity.put(activity, screenBundle);
    }

    public final void logScreenView(TimedRecord screenBundle, boolean force, long currentTime) {
        AnalyticsApp app = appContext;
        SessionTracker sessionTracker = app.getSessionTracker();
        AnalyticsClock clock = app.clock;
        clock.getClass();
        sessionTracker.touch(SystemClock.elapsedRealtime());

        // True only for a non-null record whose finished flag is set.
        boolean hasEndTime = screenBundle != null && screenBundle.finished;

        ScreenSession clock1 = app.screenSession;
        AnalyticsApp.requireInitialized(clock1);
        boolean shouldFlush = clock1.state.update(currentTime, hasEndTime, force);

        if (shouldFlush) {
            if (screenBundle != null) {
                // After a flush the flag is cleared, so later calls pass false for this record.
                screenBundle.finished = false;
            }
        }
    }

    public final void trackScreenChange(TimedRecord currentScreen, TimedRecord previousScreen, long currentTime,
                                       boolean logPreviousRecord, Bundle eventParams) {
        ensureReady();

        // Starts at 1, so a first screen with no previous one is always logged.
        int currentScreenChanged = 1;
        if (previousScreen != null) {
            long tNow = currentScreen.startTime;
            long tThen = previousScreen.startTime;
            // Treated as changed when start time, label or name differ, with nulls compared as
            // equal to each other.
            currentScreenChanged = (tThen != tNow
                    || !SharedHelpers.equalsNullable(previousScreen.label, currentScreen.label)
                    || !SharedHelpers.equalsNullable(previousScreen.name, currentScreen.name))
                    ? 1 : 0;
        }

        boolean flushAndLog = logPreviousRecord && lastEvent != null;

        AnalyticsApp app = appContext;
        if (currentScreenChanged != 0) {

            // Copies the caller's parameters so the caller's bundle is left untouched.
            Bundle bundle = eventParams != null ? new Bundle(eventParams) : new Bundle();

            ClockSource.addScreenParams(currentScreen, bundle, true);

            if (previousScreen != null) {
                String name = previousScreen.name;
                if (name != null) {
                    bundle.putString("_pn", name);
                }

                String label = previousScreen.label;
                if (label != null) {
                    bundle.putString("_pc", label);
                }

                bundle.putLong("_pi", previousScreen.startTime);
            }

            if (flushAndLog) {
                ScreenSession clock = app.screenSession;
                AnalyticsApp.requireInitialized(clock);
                ScreenSessionState clockEvent = clock.state;
                // E.g. lastUpdate 1000 and currentTime 4000 add an offset of 3000 and move
                // lastUpdate to 4000; a zero or negative gap adds nothing but still moves
                // lastUpdate.
                long elapsed = currentTime - clockEvent.lastUpdate;
                clockEvent.lastUpdate = currentTime;
                if (elapsed > 0L) {
                    ClockSource clockSource = app.clockSource;
                    AnalyticsApp.requireHelperInitialized(clockSource);
                    clockSource.addOffset(bundle, elapsed);
                }
            }
            if (!app.config.isEnabled()) {
                bundle.putLong("_mst", 1L);
            }

            // Records with enabled set are logged as "app" with their endTime when non-zero; all
            // others as "auto" at the wall-clock time.
            String source = currentScreen.enabled? "app" : "auto";
            long timestamp;
            AnalyticsClock clock = app.clock;
            clock.getClass();
            long now = System.currentTimeMillis();
            if (currentScreen.enabled && currentScreen.endTime != 0) {
                timestamp = currentScreen.endTime;
            } else {
                timestamp = now;
            }

            EventLogger eventLogger = app.eventLogger;
            AnalyticsApp.requireInitialized(eventLogger);
            eventLogger.logEvent(timestamp, bundle, source, "_vs");
        }
        // The previous lastEvent is forced through logScreenView after the "_vs" event is logged.
        if (flushAndLog) {
            logScreenView(lastEvent, true, currentTime);
        }

        // Updated even when no change was detected.
        lastEvent = currentScreen;
        if (currentScreen.enabled) {
            defaultScreen = currentScreen;
        }

        ActivityDispatcher dispatcher = app.getActivityDispatcher();
        dispatcher.ensureReady();
        dispatcher.checkInitialized();
        // The dispatcher gets a ScreenEventTask whether or not anything was logged.
        dispatcher.post(new ScreenEventTask(0, dispatcher, currentScreen));
    }

    @Override
    public final boolean shouldInitialize() {
        return false;
    }
}
