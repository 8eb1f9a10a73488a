/*
 * A sealed hierarchy of EHR screen states. Most members are plain classes or singleton objects,
 * which compare by identity. NeedSpecifyEhr alone defines value equality over its list and
 * message.
 */
package unnamed

import ru.syrivel.lk.domain.auth.login.model.LoginResultModel
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

sealed class EhrState {

    class ErrorState(val errorMessage: String) : EhrState()

    class TextState(val text: String?) : EhrState()

    class MessageState2(val text: String?, val subtitle: String?) : EhrState()

    /**
     * Takes an ArrayList but exposes it only as a read-only List.
     */
    class NeedSpecifyEhr(message: String?, profileList: ArrayList<EhrId>) : EhrState() {
        val profileList: List<EhrId> = profileList
        val message = message

        /**
         * Two instances are equal when their lists are equal element by element and their messages
         * match, with null equal only to null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NeedSpecifyEhr) return false
            if (profileList != other.profileList) return false
            if (message != other.message) return false
            return true
        }

        /**
         * A null message adds 0. For example, a list hash of 2 with no message gives 62.
         */
        override fun hashCode(): Int = profileList.hashCode() * 31 + (message?.hashCode() ?: 0)

        override fun toString(): String = "NeedSpecifyEhr(profileList=$profileList, message=$message)"
    }

    class SimpleState(val value: String?) : EhrState()

    // The EHR input dialog's states: waiting for the number, signing in, signed in, failed, refused with a message.
    object Idle : EhrState()

    object Loading : EhrState()

    class Success(@JvmField val result: LoginResultModel) : EhrState()

    class Failure(@JvmField val error: Throwable) : EhrState()

    class Message(@JvmField val text: String) : EhrState()
}
