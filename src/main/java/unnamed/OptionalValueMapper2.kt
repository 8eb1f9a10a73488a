package unnamed

/**
 * Returns optional value properly wrapped into [Single].
 * If optional doesn't have value, then failure is returned.
 */
object OptionalValueMapper2 : Function<Optional<PediatricsGrowthRecordInfoResultModel>, Single<PediatricsGrowthRecordInfoResultModel>> {

    /**
     * An empty optional goes to failure with a message instead of emitting. The cast relies on
     * hasValue implying a value.
     */
    override fun apply(optional: Optional<PediatricsGrowthRecordInfoResultModel>) =
        if (optional.hasValue()) {
            Single.just(optional.value as PediatricsGrowthRecordInfoResultModel)
        } else {
            failure("Optional value is null")
        }

}
