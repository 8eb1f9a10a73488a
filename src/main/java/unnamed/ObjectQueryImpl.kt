/*
 * Adapts the formatter interface to set an examination's flag through the repository.
 */
package unnamed

import io.reactivex.Single

class ObjectQueryImpl(val repository: ExaminationsApi) : TextFormatter2 {
    override fun format(objectId: String, queryParam: String, flag: Boolean): Single<*> =
        repository.setExaminationFlag(objectId, flag)
}
