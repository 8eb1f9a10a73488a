package unnamed


/**
 * Setters are private, so callers can only read. An absent list stays null rather than empty, and
 * id stays 0.
 */
class DoctorProfile2 {
    class SpecialityInfo {
        @jwmApF5SgRYOLAzhVn5OHSlX("child")
        var child: List<String>? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("adult")
        var adult: List<String>? = null
            private set
    }

    @jwmApF5SgRYOLAzhVn5OHSlX("specialityInfo")
    var specialityInfo: SpecialityInfo? = null
        private set

    @jwmApF5SgRYOLAzhVn5OHSlX("fullName")
    var fullName: String? = null
        private set

    @jwmApF5SgRYOLAzhVn5OHSlX("id")
    var id: Long = 0
        private set
}
