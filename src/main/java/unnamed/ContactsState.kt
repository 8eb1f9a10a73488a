package unnamed

/**
 * The service's contacts and settings from the service-info call (built by PaymentSettingsMapper).
 */
data class ContactsState(
    val phone: String,
    val site: String,
    val email: String,
    val mobileContactCenterHours: String,
    val googlePayConfig: GooglePayConfig,
    val sentryUrl: String?,
    val configParams: RegistrationResult
)
