package unnamed

class EhrEntityRepository(
    val dataSource: EhrSelectorBuilder
) : EntityRepository {
    /**
     * Both methods build the selector at call time and wrap the ready value, so nothing waits for
     * subscription.
     */
    override fun fetch(
        ehrData: EhrRecords,
        sort: Boolean
    ): SingleResult<AbstractStringValue> {
        return SingleResult.just(dataSource.buildSelector(ehrData, sort))
    }

    override fun fetchStream(
        ehrData: EhrRecords,
        sort: Boolean
    ): ResultStream<AbstractStringValue> {
        return ResultStream.just(dataSource.buildSelector(ehrData, sort))
    }
}
