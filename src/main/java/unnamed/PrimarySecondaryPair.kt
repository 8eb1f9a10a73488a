package unnamed

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Implementations expose two read-only values, one of each type.
 */
interface PrimarySecondaryPair {
  val primary: Single<Boolean>

  val secondary: Completable
}
