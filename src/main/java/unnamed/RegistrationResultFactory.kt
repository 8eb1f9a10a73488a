/*
 * Builds a RegistrationResult from a string config map. The processing and completion texts each
 * pass a config value and a string resource fallback to ifBlankOr.
 */
package unnamed

import ru.avapeter.selfservice.R
import unnamed.ConsoleLogger.Companion.ifBlankOr

class RegistrationResultFactory(resources: ResourceProvider) {

    private val resources: ResourceProvider = resources

    fun fromConfigs(configs: Map<String, String>): RegistrationResult {
        return RegistrationResult(
            RegistrationResult.RegistrationText(
                configs["registrationProcessingText"].ifBlankOr(
                    resources.getString(R.string.registration_before_message)
                ),
                configs["registrationCompletionText"].ifBlankOr(
                    resources.getString(R.string.registration_success_message)
                )
            ),
            configs["sgmChatServiceArchiveChatMessage"] ?: ""
        )
    }
}
