package unnamed

object AvailableDateOptionalMapper :
    io.reactivex.functions.Function<NullableValue<AvailableDateForDiscountDateModel>, SingleResult<AvailableDateForDiscountDateModel>> {
    /**
     * An empty value becomes a failed result instead of emitting null; present values pass
     * through.
     */
    override fun apply(optional: NullableValue<AvailableDateForDiscountDateModel>): SingleResult<AvailableDateForDiscountDateModel> {
        return if (optional.hasValue()) {
            SingleResult.just(optional.value as AvailableDateForDiscountDateModel)
        } else {
            FragmentUtils.failure("Optional value is null")
        }
    }
}
