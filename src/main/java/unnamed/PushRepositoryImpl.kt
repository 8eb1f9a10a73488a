package unnamed

import io.reactivex.internal.operators.single.SingleOnErrorReturn
import ru.syrivel.lk.data.push.api.PushApiService

internal class PushRepositoryImpl(
    private val userSessionRepository: ViewStateStore,
    private val pushApiService: PushApiService,
    private val pushErrorMapper: PushErrorMapper,
) : DataSource3, PushRepository {

    /**
     * Once the stored session tokens are read, the push token is sent; an error ends as Unit (no-op).
     */
    override fun lookup(token: String) =
        SingleOnErrorReturn(userSessionRepository.preferences.flatMap(PushListMapper(token = token, source = this)), { }, null)

    /**
     * The message id and push type go to viewPush as one payload.
     */
    override fun fetch(messageId: Long, pushType: String) = pushApiService.viewPush(PushPayload(resultId = messageId, pushType = pushType))

    /**
     * The token goes to push/register; the worker maps the finished call to its success result.
     */
    override fun updatePushToken(pushToken: String) = pushApiService.updatePushToken(PushTokenRequest(pushToken)).toSingleDefault(Unit)
}
