package unnamed

/**
 * Google Pay settings from the service-info configs (see PaymentSettingsMapper for the keys).
 */
data class GooglePayConfig(
    val enabled: Boolean,
    val gatewayMerchantId: String,
    val gateway: String,
    val merchantName: String,
    val merchantId: String
)
