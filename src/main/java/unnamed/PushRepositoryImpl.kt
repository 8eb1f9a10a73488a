package unnamed

import ru.syrivel.lk.data.push.api.PushApiService

internal class PushRepositoryImpl(
    private val userSessionRepository: ViewStateStore,
    private val pushApiService: PushApiService,
    private val pushErrorMapper: PushErrorMapper,
) : DataSource3, PushRepository {

    /**
     * The push list is built from the stored session token, with a no-op callback.
     */
    override fun lookup(token: String) =
        PushListResult(userSessionRepository.getToken().flatMap(PushListMapper(token = token, source = this)), { _, _ -> }, null)

    /**
     * The message id and push type go to viewPush as one payload.
     */
    override fun fetch(messageId: Long, pushType: String) = pushApiService.viewPush(PushPayload(messageId = messageId, pushType = pushType))

    /**
     * The token goes to push/register; the worker maps the finished call to its success result.
     */
    override fun updatePushToken(pushToken: String) = pushApiService.updatePushToken(PushTokenRequest(pushToken)).toSingleDefault(Unit)
}
