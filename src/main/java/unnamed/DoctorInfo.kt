package unnamed


/**
 * Every field is nullable with a null default, so any of them may be absent.
 */
class DoctorInfo : ApiResponse2() {

    @jwmApF5SgRYOLAzhVn5OHSlX("specialityInfo")
    val specialityInfo: SpecialityInfo? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("id")
    val doctorId: Long? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("fullName")
    val fullName: String? = null

    /**
     * Adult and child speciality names are separate lists, and either may be null.
     */
    class SpecialityInfo {
        @jwmApF5SgRYOLAzhVn5OHSlX("adult")
        val adultNames: List<String>? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("child")
        val childNames: List<String>? = null
    }
}
