package unnamed

import io.reactivex.Single

import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerGroup

class BannerGroupOptionalMapper<T, R> () : io.reactivex.functions.Function<NullableValue<DashboardBannerGroup>, Single<DashboardBannerGroup>> {
    override fun apply(t: NullableValue<DashboardBannerGroup>): Single<DashboardBannerGroup> {
        // An empty NullableValue becomes an error result with the message "Optional value is
        // null", never a null item.
        return if (!t.hasValue()) {
            SingleErrors.fromMessage("Optional value is null")
        } else {
            Single.just(t.value as DashboardBannerGroup)
        }
    }

    /**
     * One shared instance; the mapper holds no state.
     */
    companion object {
        @JvmField
        val instance: BannerGroupOptionalMapper<Any, Any> = BannerGroupOptionalMapper()
    }
}
