/*
 * A data source whose key lookup gives a Single that recovers from errors, and whose fetch by id
 * and name only completes.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.internal.operators.single.SingleOnErrorReturn

interface DataSource3 {

    fun lookup(key: String): SingleOnErrorReturn<*>

    fun fetch(id: Long, name: String): Completable
}
