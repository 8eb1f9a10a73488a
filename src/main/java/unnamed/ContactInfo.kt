package unnamed

/**
 * Сведения о контакте.
 */
class ContactInfo(
    val who: String?,
    val who_avatar: String?,
    val was: String?,
)
