/*
 * Gson-mapped doctor response read from the JSON keys id, fullName and specialityInfo, with adult
 * and child speciality name lists; each field stays null when its key is absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class DoctorInfo : ApiResponse2() {

    @SerializedName("specialityInfo")
    val specialityInfo: SpecialityInfo? = null

    @SerializedName("id")
    val doctorId: Long? = null

    @SerializedName("fullName")
    val fullName: String? = null

    class SpecialityInfo {
        @SerializedName("adult")
        val adultNames: List<String>? = null

        @SerializedName("child")
        val childNames: List<String>? = null
    }
}
