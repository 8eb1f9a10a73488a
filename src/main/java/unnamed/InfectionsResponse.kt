/*
 * Gson-mapped response shape: a list of infection records plus paging data, with each field bound
 * to the JSON key named in its SerializedName.
 */
package unnamed

import com.google.gson.annotations.SerializedName


import java.util.Date

class InfectionsResponse : ApiResponse2() {
    /**
     * Stays null when the key is missing from the JSON.
     */
    @SerializedName("data")
    val data: List<InfectionRecord>? = null

    @SerializedName("pagination")
    val pagination: Pagination? = null

    class InfectionRecord {
        @SerializedName("id")
        val id: Long = 0

        @SerializedName("date")
        val date: Date? = null

        @SerializedName("infection")
        val infection: String? = null

        @SerializedName("vaccine")
        val vaccine: String? = null

        @SerializedName("procedure")
        val procedure: String? = null

        @SerializedName("infectionType")
        val infectionType: String? = null
    }

    class Pagination {
        /**
         * page and totalPages stay 0 when their keys are absent.
         */
        @SerializedName("page")
        val page: Int = 0

        @SerializedName("totalPages")
        val totalPages: Int = 0
    }
}
