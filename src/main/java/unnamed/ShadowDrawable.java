/*
 * A Drawable that paints nothing, ignores alpha and color filters, reports translucent opacity,
 * and exposes a static shadow offset calculation.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class ShadowDrawable extends Drawable {

  public static final double COS_45 = Math.cos(Math.toRadians(45.0));

  public static final int ROTATION_0 = 0;

  /**
   * Example: radius 4 and maxElevation 10 give 6 without rounded corners, and 6 + (1 − 0.7071) ×
   * 10 ≈ 8.93 with them.
   */
  public static float computeOffset(float radius, float maxElevation,
      boolean roundedCornerShadow) {
    if (roundedCornerShadow) {
      return (float) (radius * 1.5f + (1 - COS_45) * maxElevation);
    } else {
      return radius * 1.5f;
    }
  }

  @Override
  public void draw(Canvas canvas) {
  }

  @Override
  public void setAlpha(int alpha) {
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
