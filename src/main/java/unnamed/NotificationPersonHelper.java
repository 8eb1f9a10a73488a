/*
 * Adds a Person to a notification through Notification.Builder.addPerson.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;

public final class NotificationPersonHelper {
    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }
}
