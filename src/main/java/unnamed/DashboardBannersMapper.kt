package unnamed

class DashboardBannersMapper<T, R> : RxFunction<OptionalValue<DashboardBannersModel?>,
    RxSingle<DashboardBannersModel>> {

    companion object {
        @JvmField
        val INSTANCE: DashboardBannersMapper<Any?, Any> =
            DashboardBannersMapper()
    }

    /**
     * An empty optional becomes an error Single, so downstream never receives a null model.
     */
    override fun apply(input: OptionalValue<DashboardBannersModel?>): RxSingle<DashboardBannersModel> {
        return if (!input.hasValue()) {
            SingleErrors.error("Optional value is null")
        } else {
            RxSingle.just(input.value as DashboardBannersModel)
        }
    }
}
