/*
 * Card cell for one doctor's referrals, with display texts and a toolbar. count() returns its
 * layout id, and provideValue() returns cellKey.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.referrals.achievements.model.ReferralAchievementToolbar
import ru.syrivel.lk.domain.referrals.list.model.ReferralModel

data class ReferralsCardCell(
    val position: Int,
    val referrals: List<ReferralModel>,
    val doctorId: Long,
    val doctorPhotoUrl: String,
    val doctorBlockText: String?,
    val specialityBlockText: String?,
    val toolbar: ReferralAchievementToolbar?,
    val isLast: Boolean,
) : ValueProvider<Any> {

    override fun count(): Int = layoutId
    val layoutId: Int = R.layout.cell_referrals_card

    // Computed once at construction from the doctor id and the referral count
    val cellKey: String = "referral_card_${doctorId}_${referrals.size}"

    /**
     * Cells with the same doctor and the same referral count share a key; for example, doctorId 7
     * with 3 referrals gives referral_card_7_3.
     */
    override fun provideValue(): Any {
        return cellKey
    }
}
