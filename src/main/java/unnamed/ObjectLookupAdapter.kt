/*
 * Implements TextFormatter2 by passing all three arguments unchanged to repository.loadResults and
 * returning its Single.
 */
package unnamed

import io.reactivex.Single

class ObjectLookupAdapter(private val repository: VaccinationsRepository) : TextFormatter2 {

    override fun format(
        objectId: String,
        queryParam: String,
        api: Boolean
    ): Single<*> = repository.loadResults(objectId, queryParam, api)
}
