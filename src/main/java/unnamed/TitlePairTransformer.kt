package unnamed

class TitlePairTransformer(errorBodyConverter: ErrorBodyConverter) : ResponseCallback(errorBodyConverter) {

    override fun mapResponse(response: ApiResponse): Any {
        // Throws ClassCastException if the response is not a PaymentFeaturesResponse.
        val featuresResponse = response as PaymentFeaturesResponse
        val features = featuresResponse.data
        // Argument order matters: binding-cards flag first, then the SberPay flag.
        return ToggleFlags(features.bindingCardsFeatureEnabled, features.sberPayFeatureEnabled)
    }

}
