/*
 * Holds an immutable toggle whose active flag can be true only when the toggle is enabled.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class FeatureToggle {
  public final Boolean enabled;
  public final Double threshold;
  public final Boolean active;

  public FeatureToggle(Boolean enabled, Double threshold) {
    this(enabled, threshold, Boolean.FALSE);
  }

  public FeatureToggle(Boolean enabled, Double threshold, Boolean active) {
    this.enabled = enabled;
    this.threshold = threshold;
    // Both flags are unboxed, so a null enabled or active throws NullPointerException.
    this.active = enabled && active;
  }
}
