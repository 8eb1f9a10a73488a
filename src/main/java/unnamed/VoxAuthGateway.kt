package unnamed

import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFlatMap

interface VoxAuthGateway {

    /**
     * Returns RxJava Single operator types, so implementations must build these exact operators.
     */
    fun getVoxCredentials(id: String): SingleFlatMap<*, *>

    fun requestPasswordRecovery(username: String, email: String): SingleFlatMap<*, *>

    fun login(username: String, password: String): SingleCreate<*>

}
