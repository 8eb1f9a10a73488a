/*
 * Gson-mapped response holding an optional list of feature toggles, each a feature name paired
 * with an enabled flag.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class FeatureToggleConfig: ApiResponse2() {
    @SerializedName("data") val data: ConfigData? = null

    class ConfigData {
        @SerializedName("featureToggles") val featureToggles: MutableList<FeatureToggle>? = null

        class FeatureToggle {
            @SerializedName("feature") val feature: String? = null
            /**
             * Stays false when the JSON lacks the key.
             */
            @SerializedName("enabled") val enabled: Boolean = false
        }
    }
}
