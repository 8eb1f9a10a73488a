package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

interface LoyaltyService {
    fun getLoyaltyProgramInfo(
        bPlusId: Long,
        condition: String,
        mode: String
    ): SingleFlatMap

    /**
     * isGroup is passed as a String, not a Boolean.
     */
    fun registerMember(
        bPlusId: Long,
        condition: String,
        mode: String,
        isGroup: String
    ): AuthSingle
}
