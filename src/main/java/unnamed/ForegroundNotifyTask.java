/*
 * Holds a foreground service, a notification id and a notification so that run can post the
 * notification through the service's notification manager later, whenever it is executed.
 */
package unnamed;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundNotifyTask implements Runnable {
    public final SystemForegroundService service;
    public final int id;
    public final Notification notification;

    public ForegroundNotifyTask(SystemForegroundService systemForegroundService, int id, Notification notification) {
        this.service = systemForegroundService;
        this.id = id;
        this.notification = notification;
    }

    @Override
    public final void run() {
        // Posting under an id already in use replaces that notification rather than adding
        // another.
        this.service.mNotificationManager.notify(this.id, this.notification);
    }
}
