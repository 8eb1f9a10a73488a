package unnamed

import io.reactivex.Single

/**
 * Uploads a file picked in the telemed room or chat to the consultation with the given slug.
 */
class TelemedController(private val gateway: VoxAuthGateway) {

    fun uploadFile(slug: String, filePath: String): Single<AppointmentTypesState> =
        gateway.requestPasswordRecovery(slug, filePath)
}
