package unnamed

import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerGroup

class BannerGroupOptionalMapper<T, R> () : Pp9OWelMb3ZnnUiyKe1lsMOu<NullableValue<DashboardBannerGroup>, iA4t2Z7TUmuzB5bMdIVM7HRGgA<DashboardBannerGroup>> {
    override fun apply(t: NullableValue<DashboardBannerGroup>): iA4t2Z7TUmuzB5bMdIVM7HRGgA<DashboardBannerGroup> {
        // An empty NullableValue becomes an error result with the message "Optional value is
        // null", never a null item.
        return if (!t.hasValue()) {
            SingleErrors.fromMessage("Optional value is null")
        } else {
            iA4t2Z7TUmuzB5bMdIVM7HRGgA.EfcVhBKTa1o48OMCgwn4(t.value as DashboardBannerGroup)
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
