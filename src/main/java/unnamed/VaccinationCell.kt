/*
 * Immutable vaccination-list row for a recycler adapter: count() returns the list layout resource
 * and provideValue() returns cellId. Equality, hashing and toString are written by hand over all
 * six fields, with cellId read through value.
 */
package unnamed

import ru.avapeter.selfservice.R

class VaccinationCell(
        val date: String,
        val infection: String,
        val infectionType: String,
        val cellId: Long,
        val vaccine: String,
        val procedure: String
) : ValueProvider<Long> {
    /**
     * count() reads layoutRes only when called, so declaring it above the property is harmless.
     */
    override fun count(): Int = layoutRes
    val layoutRes: Int = R.layout.cell_vaccinations_list
    override fun provideValue(): Long = value
    val value: Long
            get() = cellId

    override fun equals(other: Any?): Boolean {

        // The type check comes before the identity check; null fails it, so comparing with null
        // gives false.
        if (other !is VaccinationCell) {
            return false
        }

        if (this === other) {
            return true
        }

        val o = other
        if (date != o.date) {
            return false
        }
        if (infection != o.infection) {
            return false
        }
        if (infectionType != o.infectionType) {
            return false
        }
        // value is cellId, so cells with equal text but different ids are unequal.
        if (value != o.value) {
            return false
        }
        if (vaccine != o.vaccine) {
            return false
        }
        if (procedure != o.procedure) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Combines the same six fields as equals using the multiplier 31, so equal cells hash
        // alike; Int overflow simply wraps.
        var result = date.hashCode()
        result = 31 * result + infection.hashCode()
        result = 31 * result + infectionType.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + vaccine.hashCode()
        result = 31 * result + procedure.hashCode()
        return result
    }

    override fun toString(): String {
        // Output looks like VaccinationsListCell(date=..., ..., procedure=...).
        val sb = StringBuilder("VaccinationsListCell(")
        sb.append("date=").append(date).append(", ")
        sb.append("infection=").append(infection).append(", ")
        sb.append("infectionType=").append(infectionType).append(", ")
        sb.append("cellId=").append(value).append(", ")
        sb.append("vaccine=").append(vaccine).append(", ")
        sb.append("procedure=").append(procedure)
        sb.append(")")
        return sb.toString()
    }
}
