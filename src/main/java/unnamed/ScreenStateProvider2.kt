package unnamed

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The VRT info flag: primaryState reads it (CompletableSourceProvider: a Single from its toggle),
 * secondaryState is the Completable that ActionDispatcher2 case 8 waits on.
 */
interface ScreenStateProvider2 {
  val primaryState: Single<Boolean>
  val secondaryState: Completable
}

/** The VRT info flag under the name the dashboard reads it by. */
fun ScreenStateProvider2.isShowVrtInfo(): Single<Boolean> = primaryState
