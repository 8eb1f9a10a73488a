/*
 * Static helper that asks the activity for drag-and-drop permissions for a drag event, discarding
 * the returned permissions object.
 */
package unnamed;

import android.app.Activity;
import android.view.DragEvent;

public final class DragPermissionHelper {
    public static void requestDragPermission(Activity activity, DragEvent event) {
        activity.requestDragAndDropPermissions(event);
    }
}
