/*
 * Maps a payment features response to toggle flags for card binding and SberPay. Error bodies are
 * left to the base handler's converter.
 */
package unnamed

class TitlePairTransformer(errorBodyConverter: ErrorBodyConverter) :
    AbstractResponseHandler<PaymentFeaturesResponse, ToggleFlags>(errorBodyConverter) {

    override fun mapResponse(response: PaymentFeaturesResponse): ToggleFlags {
        // Throws NullPointerException if the response has no data.
        val featuresResponse = response
        val features = featuresResponse.data!!
        return ToggleFlags(features.bindingCardsFeatureEnabled, features.sberPayFeatureEnabled)
    }

}
