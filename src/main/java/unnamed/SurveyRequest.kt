/*
 * Carries survey answers for Gson to serialize, each field under the JSON name in its
 * SerializedName; ehrId and referralType may be null, referralType by default.
 */
package unnamed

import com.google.gson.annotations.SerializedName


data class SurveyRequest(
    @field:SerializedName("surveyId") private val surveyId: Long,
    @field:SerializedName("ehrId") private val ehrId: Long?,
    @field:SerializedName("medicalRecordId") private val medicalRecordId: Long,
    @field:SerializedName("trigger") private val trigger: String,
    @field:SerializedName("answers") private val answers: List<QuestionAnswerRequest>,
    @field:SerializedName("referralType") private val referralType: String? = null
)
