/*
 * Holds a referrals repository in a public property named state.
 */
package unnamed

class ChangeReferralStatusUseCase(
        val state: ReferralsRepository
)
