/*
 * Closed set of states; only RecoveryWithEmk is a data class, so it alone gets value equality and
 * copy.
 */
package unnamed

import ru.syrivel.lk.domain.common.ehrs.model.EhrId

sealed class RecoveryState {
    object Loading : RecoveryState()
    data class RecoveryWithEmk(val profileList: List<EhrId>, val message: String?) : RecoveryState()
    object Dismissed : RecoveryState()
    class Unavailable(val phone: String) : RecoveryState()
    class ErrorMessage(val message: String) : RecoveryState()
}
