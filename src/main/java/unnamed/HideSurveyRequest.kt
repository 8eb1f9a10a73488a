package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of the request that hides a survey.
 */
class HideSurveyRequest(
    @SerializedName("ehrId")
    private val ehrId: Long
)
