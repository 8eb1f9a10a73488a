/*
 * Selects one of three conversions by type, applied to the argument passed to apply, whose runtime
 * class must match that branch.
 */
package unnamed;

import kotlin.collections.EmptyList;

import timber.log.Timber;

public final class ResultMapper2 implements Function2 {
  public final int type;

  public ResultMapper2(int type) {
    this.type = type;
  }

  @Override
  public final Object apply(Object obj) {
    switch (type) {
      case 0:
        {
          FeatureToggles features = (FeatureToggles) obj;
          return features.summaryToggle;
        }
      case 1:
        {
          Boolean enabled = (Boolean) obj;
          // Maps the flag to a shared singleton state, so true yields
          // ActionState2.Enabled.INSTANCE.
          return enabled.booleanValue() ? ActionState2.Enabled.INSTANCE
              : ActionState2.Disabled.INSTANCE;
        }
      // Any type other than 0 or 1 treats the input as a failure and recovers with an empty list
      // wrapped by BaseSingle.just.
      default:
        {
          Throwable error = (Throwable) obj;
          // Logs only when at least one Timber tree is planted.
          if (Timber.treeCount() > 0) {
            Timber.y61wN2d5JekZpCxk2eKuJ8mngVO2Y(error,
                "Failed to get appointments section in Summary. Will handle it as an empty list.");
          }
          return BaseSingle.just(EmptyList.INSTANCE);
        }
    }
  }
}
