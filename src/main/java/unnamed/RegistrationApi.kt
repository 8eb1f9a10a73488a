/*
 * Declares the calls that send a registration request and load a session.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

interface RegistrationApi {

    fun sendRegistrationRequest(request: String): SingleFlatMap<*, *>

    fun loadSession(): SingleFlatMap<*, *>
}
