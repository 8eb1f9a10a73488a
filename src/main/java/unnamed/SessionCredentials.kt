package unnamed

import renrerel.kotlin.datetime.model.DateModel

/**
 * Данные активной сессии.
 */
class SessionCredentials(
    val userId: String?,
    val profileName: String?,
    val refreshToken: String?,
    val ownerId: String?,
    val venue: String?,
    val expiresAt: DateModel?,
    val token: String,
)
