/*
 * Models the phases response body. Each SerializedName key names the JSON field that fills a
 * property, and nearly every property is nullable, so an absent key leaves it null. Data holds the
 * record id, the cycle and a list of Phase entries, and each Phase carries a status, a title and
 * optional Details.
 */
package ru.syrivel.lk.data.dashboard.api.model

import ru.syrivel.lk.domain.dashboard.model.wrt.EcoModel
import unnamed.ApiResponse2
import unnamed.SerializedName
class EcoListResponseBody : ApiResponse2() {

    @SerializedName("data")
    val data: Data? = null

    class Data {
        @SerializedName("reproductologistMedicalRecordId")
        val reproductologistMedicalRecordId: Int? = null

        @SerializedName("phases")
        val phases: List<Phase>? = null

        @SerializedName("cycle")
        val cycle: String? = null

        class Phase {
            /**
             * The status is typed with the domain EcoModel.Status, so this model shares the domain
             * enum.
             */
            @SerializedName("status")
            val status: EcoModel.Status? = null

            @SerializedName("title")
            val title: String? = null

            @SerializedName("details")
            val details: Details? = null

            /**
             * Unlike the other fields, id is non-null with a default of 0, which remains when the
             * payload has no id.
             */
            @SerializedName("id")
            val id: Int = 0

            class Details {

                @SerializedName("embryosTransferred")
                val embryosTransferred: Int? = null

                @SerializedName("embryosCryopreserved")
                val embryosCryopreserved: Int? = null

                @SerializedName("trigger")
                val trigger: String? = null

                @SerializedName("drugs")
                val drugs: List<String>? = null

                @SerializedName("oocytesObtained")
                val oocytesObtained: Int? = null

                @SerializedName("type")
                val type: Type? = null

                @SerializedName("oocytesFertilized")
                val oocytesFertilized: Int? = null

                @SerializedName("oocytesTakenForBiopsy")
                val oocytesTakenForBiopsy: Int? = null

                /**
                 * Each constant's paramValue is the same string as its name.
                 */
                enum class Type(private val paramValue: String) {
                    STIMULATION_SUPEROVULATION("STIMULATION_SUPEROVULATION"),
                    FOLLICLE_PUNCTURE("FOLLICLE_PUNCTURE"),
                    EMBRYO_CULTIVATION("EMBRYO_CULTIVATION"),
                    EMBRYO_TRANSFER("EMBRYO_TRANSFER"),
                    EMBRYO_CRYOPRESERVATION("EMBRYO_CRYOPRESERVATION")
                }
            } // Details
        } // Phase
    }
}
