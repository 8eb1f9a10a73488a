package unnamed

import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel

/**
 * Only Success carries a model; Loading and ZeroData each hold one cell.
 */
sealed class ReferralDetailState {

    data class Success(
        val cells: List<CellItem>,
        val model: ReferralDetailModel,
    ) : ReferralDetailState()

    class Loading(val loadingCell: LoadingCell) : ReferralDetailState()

    class ZeroData(val zeroDataCell: ErrorCell) : ReferralDetailState()
}
