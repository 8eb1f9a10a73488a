/*
 * Holds a doctor's name, speciality and photo URL as a list cell whose count is its layout id.
 * Equality and hashing cover only the three strings.
 */
package unnamed

import ru.avapeter.selfservice.R

class DoctorInfoCell(
    val doctorName: String,
    val speciality: String,
    val doctorPhotoUrl: String
) : Countable {

    override fun count(): Int = layoutId
    val layoutId: Int = R.layout.cell_state_condition_doctor_info

    /**
     * Cells match when all three strings match; the layout id is left out because it is the same
     * constant for every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoctorInfoCell) return false

        if (doctorName != other.doctorName) return false
        if (speciality != other.speciality) return false
        if (doctorPhotoUrl != other.doctorPhotoUrl) return false

        return true
    }

    /**
     * Mixes the three string hashes with multiplier 31, over the same fields as equals, so equal
     * cells hash alike.
     */
    override fun hashCode(): Int {
        var result = doctorName.hashCode()
        result = 31 * result + speciality.hashCode()
        result = 31 * result + doctorPhotoUrl.hashCode()
        return result
    }

    override fun toString(): String {
        val result = buildString {
            append("StateConditionDoctorInfoCell(")
            append("doctorName=$doctorName, ")
            append("speciality=$speciality, ")
            append("doctorPhotoUrl=$doctorPhotoUrl")
            append(')')
        }
        return result
    }
}
