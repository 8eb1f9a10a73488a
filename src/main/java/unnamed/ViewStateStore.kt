/*
 * Exposes AuthTokens2 as a Single, an Observable and a direct getter, with update and a session
 * Completable.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ViewStateStore {

    val preferences: Single<AuthTokens2>

    val navigator: Observable<AuthTokens2>

    val session: Completable

    fun get(): AuthTokens2

    fun update(value: AuthTokens2)
}
