/*
 * Declares two loyalty calls keyed by a bPlusId with condition and mode strings: fetching program
 * info and registering a member.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.domain.auth.login.model.LoginResultModel

interface LoyaltyService {
    fun getLoyaltyProgramInfo(
        bPlusId: Long,
        condition: String,
        mode: String
    ): SingleFlatMap<*, SupportLoginResultModel>

    fun registerMember(
        bPlusId: Long,
        condition: String,
        mode: String,
        isGroup: String
    ): Single<LoginResultModel>
}
