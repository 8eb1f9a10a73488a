package unnamed

import io.reactivex.Single
import ru.syrivel.lk.data.referrals.detail.api.service.ReferralDetailApiService
import ru.syrivel.lk.domain.referrals.detail.model.ReferralStatus

class ReferralsRepositoryImpl(
    private val referralDetailApi: ReferralDetailApiService,
    private val detailMapper: ReferralDetailMapper,
    private val referralsProvider: ReferralsProvider
) : ReferralsRepository {

    /**
     * The detail is mapped first, then ReferralDetailResultMapper turns that result into the
     * OptionalModel.
     */
    override fun getReferralDetail(referralCode: String, doctorId: Long): Single<OptionalModel<ReferralDetail>> {
        return referralDetailApi
            .getReferralDetail(referralCode, doctorId)
            .map(detailMapper)
            .flatMap(ReferralDetailResultMapper)
    }

    override fun getReferrals(
        doctorId: Long,
        referralType: String,
        status: ReferralStatus
    ): Single<List<Referral>> {
        // The logged-in doctor is fetched before the list so every referral can be marked as owned
        // or not.
        return referralsProvider.getDoctor()
            .flatMap { loggedInDoctor ->
                referralsProvider.getReferrals(
                    doctorId = doctorId,
                    referralType = referralType,
                    status = status
                )
                    .map { referralsResponse ->
                        val isOwner =
                            referralsResponse.doctorId.toString() == loggedInDoctor.doctorId
                        referralsResponse to isOwner
                    }
            }
            .map { (referralsResponse, isOwner) ->
                referralsResponse.data?.mapNotNull { it?.toReferral(isOwner = isOwner) }
                    .orEmpty()
            }
    }
}
