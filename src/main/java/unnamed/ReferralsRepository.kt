package unnamed

import io.reactivex.Single
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralStatus

/**
 * The referral detail's data source (ReferralDetailRepository): the detail of one referral and its
 * status change. ItemHolder and ChangeReferralStatusUseCase hand it to ReferralDetailViewModel.
 */
interface ReferralsRepository {
    fun getReferralDetail(referralType: String, referralId: Long): Single<ReferralDetailModel>

    fun changeStatus(referralId: Long, referralType: String, status: ReferralStatus): Single<ChangeStatusResponse>
}
