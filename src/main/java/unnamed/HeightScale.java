/*
 * Supplies a Material corner size equal to a fixed fraction of the bounds' height, with equality
 * and hashing based on that fraction.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class HeightScale implements CornerSize {

  public final float factor;

  public HeightScale(float f) {
    this.factor = f;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof HeightScale)) {
      return false;
    }
    HeightScale heightScale = (HeightScale) obj;
    if (this.factor != heightScale.factor) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {Float.valueOf(this.factor)});
  }

  // Scales the height of the given bounds by the factor.
  @Override
  public final float getCornerSize(RectF rectF) {
    // For example, a factor of 0.5 on bounds 40 high gives a corner size of 20.
    return rectF.height() * this.factor;
  }
}
