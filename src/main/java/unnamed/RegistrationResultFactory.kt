package unnamed

import ru.avapeter.selfservice.R

class RegistrationResultFactory(resources: ResourceProvider) {

    private val resources: ResourceProvider = resources

    /**
     * Each registration text falls back to its bundled string through ifBlankOr. The archive chat
     * message is empty only when its key is absent.
     */
    fun fromConfigs(configs: Map<String, String>): RegistrationResult {
        return RegistrationResult(
            registrationText = RegistrationResult.RegistrationText(
                registrationProcessingText = configs["registrationProcessingText"].ifBlankOr(
                    resources.getString(R.string.registration_before_message)
                ),
                registrationCompletionText = configs["registrationCompletionText"].ifBlankOr(
                    resources.getString(R.string.registration_success_message)
                )
            ),
            sgmChatServiceArchiveChatMessage = configs["sgmChatServiceArchiveChatMessage"] ?: ""
        )
    }
}
