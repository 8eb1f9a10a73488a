/*
 * Turns an optional dashboard banners state into a Single. An empty optional yields the failure
 * built by FragmentUtils, and a present state is emitted as is.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

class DashboardBannersMapper<T, R> : Function<Optional<DashboardBannersState>,
    Single<DashboardBannersState>> {

    companion object {
        @JvmField
        val INSTANCE: DashboardBannersMapper<Any?, Any> =
            DashboardBannersMapper()
    }

    override fun apply(input: Optional<DashboardBannersState>): Single<DashboardBannersState> {
        // The cast in the else branch is reached only after this presence check.
        return if (!input.hasValue()) {
            FragmentUtils.failure("Optional value is null")
        } else {
            Single.just(input.value as DashboardBannersState)
        }
    }
}
