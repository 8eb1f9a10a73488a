package unnamed

import io.reactivex.functions.Function

/**
 * Takes the archived-chat text out of the service info: RegistrationResultFactory keeps the
 * "sgmChatServiceArchiveChatMessage" config in configParams.token ("" when the server has none).
 */
class ArchivedMessageMapper : Function<ContactsState, String> {

    override fun apply(serviceInfo: ContactsState): String = serviceInfo.configParams.token
}
