/*
 * Turns a config response's key/value list into a ContactsState holding contact strings, a Google
 * Pay setup, a Sentry URL and parsed config params, while an error body yields an empty state.
 */
package unnamed

class PaymentSettingsMapper(
    analytics: ServiceProxyFactory,
    val parser: RegistrationResultFactory
) : AbstractResponseHandler<ConfigResponse, ContactsState>(analytics) {
    /**
     * Error replies get empty contacts, a disabled Google Pay config, null for the sixth field and
     * params parsed from an empty map.
     */
    override fun handleErrorBody(errorBody: ErrorBody) =
        ContactsState(
            "", "", "", "", GooglePayConfig(false, "", "", "", ""), null,
            parser.fromConfigs(emptyMap())
        )

    override fun mapResponse(response: ConfigResponse): ContactsState {
        // A null data, configs list, key or value throws NullPointerException; with duplicate keys
        // the last value wins.
        val mappedConfig =
            response.data!!.configs!!.associateBy({ it.key!! }, { it.value!! })
        return ContactsState(
            phone = mappedConfig["ssobServerPhone"] ?: "",
            site = mappedConfig["ssobServerSite"] ?: "",
            email = mappedConfig["ssobServerEmail"] ?: "",
            mobileContactCenterHours = mappedConfig["ssobServerMobileContactCenterHours"] ?: "",
            // A missing merchant value falls back to a disabled Google Pay config
            googlePayConfig = (
                    mappedConfig["ssobServerIsGooglePayEnabled"].toBoolean().let {
                        // If any of the four merchant keys is missing, the let returns null and a
                        // disabled config is used; the flag is true only for a case-insensitive
                        // "true".
                        GooglePayConfig(
                            it,
                            mappedConfig["ssobServerGatewayMerchantId"] ?: return@let null,
                            mappedConfig["ssobServerGateway"] ?: return@let null,
                            mappedConfig["ssobServerMerchantName"] ?: return@let null,
                            mappedConfig["ssobServerMerchantId"] ?: return@let null
                        )
                    } ?: GooglePayConfig(false, "", "", "", "")),
            sentryUrl = mappedConfig["ssobServerSentryUrlAndroid"] ?: "",
            configParams = parser.fromConfigs(mappedConfig)
        )
    }

}
