/*
 * Runnable that resets the manager's lastEvent to its defaultScreen, reading both fields when it
 * runs rather than at construction.
 */
package unnamed;

public final class ValueSyncTask implements Runnable {
    public final ScreenTrackingManager manager;

    public ValueSyncTask(ScreenTrackingManager screenTrackingManager) {
        this.manager = screenTrackingManager;
    }

    @Override
    public final void run() {
        ScreenTrackingManager screenTrackingManager = manager;
        screenTrackingManager.lastEvent = screenTrackingManager.defaultScreen;
    }
}
