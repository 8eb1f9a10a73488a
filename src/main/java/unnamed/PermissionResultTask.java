/*
 * Fills one PackageManager.checkPermission result per requested permission, in the same order, and
 * delivers the array with the request code to the activity's result callback. The package name
 * used is the activity's own.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;

/**
 * Reports the current grant state of each permission back to the activity. The activity must also
 * implement ActivityCompat.OnRequestPermissionsResultCallback, or the cast in run throws
 * ClassCastException.
 */
public final class PermissionResultTask implements Runnable {

    public final int requestCode;
    public final String permissions[];
    public final Activity activity;

    public PermissionResultTask(ComponentActivity activity, String[] permissions, int i) {
        this.permissions = permissions;
        this.activity = activity;
        requestCode = i;
    }

    @Override
    public final void run() {
        // The results array has the same length as permissions. An empty request gives an empty
        // array, and the callback still fires.
        int results[] = new int[permissions.length];
        Context context = activity;
        PackageManager packagemanager = context.getPackageManager();
        String package_name = context.getPackageName();
        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            // Each entry is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the
            // permission at that index.
            results[i] = packagemanager.checkPermission(permissions[i], package_name);
        }
        ((ActivityCompat.OnRequestPermissionsResultCallback)context)
            .onRequestPermissionsResult(requestCode, permissions, results);
    }
}
