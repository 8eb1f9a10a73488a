package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * PushRepositoryImpl.lookup's step after the stored session tokens are read: sends [token] through [source].
 */
class PushListMapper(private val token: String, private val source: PushRepository) : Function<AuthTokens2, Single<Unit>> {
    override fun apply(tokens: AuthTokens2): Single<Unit> = source.updatePushToken(token)
}
