/*
 * Enables uniform text auto-sizing on a TextView, restricted to the given preset sizes in pixels.
 */
package unnamed;

import android.util.TypedValue;
import android.widget.TextView;

public final class TextViewAutoSizeHelper {

  public static void setAutoSizePresets(TextView textView, int[] presets) {
    textView.setAutoSizeTextTypeUniformWithPresetSizes(presets, TypedValue.COMPLEX_UNIT_PX);
  }
}
