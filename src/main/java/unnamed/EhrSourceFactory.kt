package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Loads the EHR selector value for the records it is given, with the addMedCard flag fixed at
 * construction.
 */
class EhrSourceFactory(
    private val repository: EntityRepository,
    private val addMedCard: Boolean
) : Function<EhrRecords, Single<AbstractStringValue>> {

    override fun apply(records: EhrRecords): Single<AbstractStringValue> =
        repository.fetch(records, addMedCard)
}
