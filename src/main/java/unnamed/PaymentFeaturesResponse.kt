/*
 * Gson model of the payment-features reply: a missing data object stays null and missing flags
 * keep their false defaults.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class PaymentFeaturesResponse(): ApiResponse2() {

    @SerializedName("data")
    val data: PaymentFeatures? = null

    class PaymentFeatures {

        @SerializedName("isSberPayFeatureEnabled")
        val sberPayFeatureEnabled = false

        @SerializedName("isBindingCardsFeatureEnabled")
        val bindingCardsFeatureEnabled = false
    }
}
