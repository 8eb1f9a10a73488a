/*
 * Referral detail screen states: loaded cells with their model, a loading cell, or a zero-data
 * cell.
 */
package unnamed

import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel

sealed class ReferralDetailState {

    /**
     * As a data class, its equality compares cells and model.
     */
    data class Success(
        val cells: List<Countable>,
        val model: ReferralDetailModel,
    ) : ReferralDetailState()

    class Loading(val loadingCell: LoadingCell2) : ReferralDetailState()

    class ZeroData(val zeroDataCell: ZeroDataItem) : ReferralDetailState()
}
