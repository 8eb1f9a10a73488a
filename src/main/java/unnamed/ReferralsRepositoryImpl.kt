/*
 * Loads a referral's detail and changes a referral's status through the referral detail API. For
 * the detail, the raw response is cast and adapted by detailMapper into an optional model, which
 * is then turned into a Single. A status change first reads the selected EHR id from
 * referralsProvider.getDoctor. It then sends that id's value in a ReferralItem together with the
 * type and status.
 */
package unnamed

import unnamed.Single
import retrofit2.HttpException
import ru.syrivel.lk.data.referrals.detail.api.service.ReferralDetailApiService
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralStatus

class ReferralDetailRepository(
    private val referralDetailApi: ReferralDetailApiService,
    private val detailMapper: ReferralDetailMapper,
    private val referralsProvider: SelectedEhrIdStorage
) : ReferralsRepository {

    /**
     * The detail is mapped first, then the optional result is unwrapped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getReferralDetail(referralType: String, referralId: Long): Single<ReferralDetailModel> {
        return referralDetailApi
            .getReferralDetail(referralType, referralId)
            .map { detailMapper.adaptResponse(it as retrofit2.Response<ApiResponse2>) }
            .flatMap { (it as Optional<ReferralDetailModel>).toSingle() }
    }

    /**
     * A successful HTTP response gives Success, and any other status gives Error holding an
     * HttpException built from the response. In that case the Single still emits a value instead
     * of failing.
     */
    override fun changeStatus(
        referralId: Long,
        referralType: String,
        status: ReferralStatus
    ): Single<ChangeStatusResponse> {
        // The selected EHR is fetched before the request, since the body names it.
        return referralsProvider.getDoctor()
            .flatMap { ehrId ->
                referralDetailApi.referralChangeStatus(
                    referralId,
                    ReferralItem(ehrId = ehrId.value, type = referralType, status = status)
                )
            }
            .map { response ->
                if (response.isSuccessful) ChangeStatusResponse.Success else ChangeStatusResponse.Error(HttpException(response))
            }
    }
}
