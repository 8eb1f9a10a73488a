/*
 * Callback contract: implementers react to success, failure, start and completion, and expose a
 * SingleMap.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleMap
import kotlin.Result

interface SingleCallback<T : Any> {
    fun onSuccess(value: T): Boolean

    fun onFailure(error: Throwable): Result<Nothing>

    fun onStart()

    fun onComplete()

    val single: SingleMap<*, *>
}
