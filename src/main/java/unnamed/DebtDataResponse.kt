/*
 * Gson-mapped response whose "data" object carries two nullable lists of Long ids, read from
 * "tomographyDebtEhrs" and "debtEhrs". Both stay null when the JSON omits them.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class DebtDataResponse: ApiResponse2() {
    @SerializedName("data")
    private val data: TomographyDebt? = null

    fun getData(): TomographyDebt? = data


    class TomographyDebt {

        @SerializedName("tomographyDebtEhrs")
        var tomographyDebtEhrs: List<Long>? = null
            private set

        @SerializedName("debtEhrs")
        var debtEhrs: List<Long>? = null
            private set

    }

}
