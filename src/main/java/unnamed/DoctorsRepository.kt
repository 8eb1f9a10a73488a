/*
 * RxJava contract for doctor data: config, settings, specialities, an authorization check, and a
 * referral lookup whose arguments may be null.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Single

interface DoctorsRepository {

    fun getDoctorsConfig(): Observable<AuthTokens>
    fun getSettings(): Single<*>

    fun fetchSpecialities(): Single<AuthTokens>

    fun isUserAuthorized(): Single<Boolean>

    fun fetchReferral(referralId: Long?, authorLogin: String?, authorHash: String?): Single<*>

}
