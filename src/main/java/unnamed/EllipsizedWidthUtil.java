/*
 * Forwards an ellipsized width to a StaticLayout.Builder through one static call.
 */
package unnamed;

import android.text.StaticLayout;

/** Utilities for {@link StaticLayout}. */
public final class EllipsizedWidthUtil {
  public static void applyEllipsizedWidth(
      StaticLayout.Builder builder, int ellipsizedWidth) {
    builder.setEllipsizedWidth(ellipsizedWidth);
  }
}
