/*
 * Turns a value callback and an activity result contract into a launcher.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public interface ResultTransformer2 {
    ActivityResultLauncher transform(ValueConsumer callback, ActivityResultContract activityContract);
}
