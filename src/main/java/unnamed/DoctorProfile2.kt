/*
 * Gson-mapped doctor profile: its name, its id and lists of adult and child specialities, all
 * settable only inside the class.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class DoctorProfile2 {
    class SpecialityInfo {
        @SerializedName("child")
        var child: List<String>? = null
            private set

        @SerializedName("adult")
        var adult: List<String>? = null
            private set
    }

    /**
     * Stays null when the JSON has no specialityInfo key.
     */
    @SerializedName("specialityInfo")
    var specialityInfo: SpecialityInfo? = null
        private set

    @SerializedName("fullName")
    var fullName: String? = null
        private set

    /**
     * Falls back to 0 when the JSON has no id.
     */
    @SerializedName("id")
    var id: Long = 0
        private set
}
