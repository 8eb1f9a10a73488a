/*
 * Starts another activity for a result using the stored intent and a request code fixed at 2 by
 * the constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultLauncher2 extends ActivityLauncher {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityResultLauncher2(Activity activity, Intent intent) {
        super();
        this.intent = intent;
        this.activity = activity;
        this.requestCode = 2;
    }

    @Override
    public final void launch() {
        Intent intent = this.intent;
        // A null intent makes launch do nothing.
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
