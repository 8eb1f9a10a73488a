/*
 * RxJava mapping function that turns an Optional of referrals state into a Single through
 * toSingle.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

object ReferralsListMapper : Function<Optional<ReferralsState2>, Single<ReferralsState2>> {
    override fun apply(optional: Optional<ReferralsState2>): Single<ReferralsState2> {
        return optional.toSingle()
    }
}
