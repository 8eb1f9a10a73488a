package unnamed

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Return types as its implementer (SourceWrapper) builds them: getDetails a Single, the other two
 * Completables.
 */
interface DetailsRepository {

    fun getDetails(): Single<*>

    fun getCurrentItem(): Completable

    fun findById(id: Long): Completable
}
