/*
 * Adapts TextFormatter2 to AnalyzesService: format ignores queryParam and forwards objectId and
 * flag to getAnalyzesWithFlag.
 */
package unnamed

import io.reactivex.Single

class ObjectQueryRepository(
    private val delegate: AnalyzesService
) : TextFormatter2 {
    override fun format(objectId: String, queryParam: String, flag: Boolean): Single<*> {
        return delegate.getAnalyzesWithFlag(objectId, flag)
    }
}
