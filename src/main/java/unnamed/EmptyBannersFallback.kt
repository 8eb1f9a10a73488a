package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * A failed banners request gives an empty banner list instead of failing the dashboard.
 */
class EmptyBannersFallback : Function<Throwable, Single<DashboardBannersState>> {
    override fun apply(error: Throwable): Single<DashboardBannersState> =
        Single.just(DashboardBannersState.Success(emptyList()))
}
