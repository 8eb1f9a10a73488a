package unnamed

import io.reactivex.internal.operators.single.S0pL2XZBZA4

interface DoctorsRepository {

    fun getDoctorsConfig(): DoctorsConfigResult
    fun getSettings(): AuthSingle

    fun fetchSpecialities(): S0pL2XZBZA4

    fun fetchDoctorsSingle(): S0pL2XZBZA4

    /**
     * referralId may be null, but the author login and hash are required.
     */
    fun fetchReferral(referralId: Long?, authorLogin: String, authorHash: String): ReferralResult

}
