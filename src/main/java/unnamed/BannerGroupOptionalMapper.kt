/*
 * Turns a NullableValue holding a banner group into a Single. An empty value yields the error from
 * SingleErrors.fromMessage with a fixed message, and otherwise the held value is passed to
 * Single.EfcVhBKTa1o48OMCgwn4.
 */
package unnamed

import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerGroup

class BannerGroupOptionalMapper<T, R> () : Pp9OWelMb3ZnnUiyKe1lsMOu<NullableValue<DashboardBannerGroup>, Single<DashboardBannerGroup>> {
    override fun apply(t: NullableValue<DashboardBannerGroup>): Single<DashboardBannerGroup> {
        return if (!t.hasValue()) {
            SingleErrors.fromMessage("Optional value is null")
        } else {
            Single.EfcVhBKTa1o48OMCgwn4(t.value as DashboardBannerGroup)
        }
    }

    companion object {
        @JvmField
        val instance: BannerGroupOptionalMapper<Any, Any> = BannerGroupOptionalMapper()
    }
}
