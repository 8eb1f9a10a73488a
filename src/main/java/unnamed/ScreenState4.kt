/*
 * Screen state holding two network selections, bonus fields and paging counts, with value equality
 * written by hand. equals and hashCode read the same nine properties, so equal states always hash
 * alike.
 */
package unnamed

class ScreenState4(
    val isInNetworkSelected: Boolean,
    val isOutOfNetworkSelected: Boolean,
    val bonusBalance: Int,
    val bonusIncludedInAmount: Boolean,
    val bonusDetailsExpanded: Boolean,
    val page: Int,
    val totalPages: Int,
    val totalServices: Int,
    val pageSize: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so null or any other type is unequal.
        if (other == null || javaClass != other.javaClass) return false
        other as ScreenState4
        return isInNetworkSelected == other.isInNetworkSelected &&
            isOutOfNetworkSelected == other.isOutOfNetworkSelected &&
            bonusBalance == other.bonusBalance &&
            bonusIncludedInAmount == other.bonusIncludedInAmount &&
            bonusDetailsExpanded == other.bonusDetailsExpanded &&
            page == other.page &&
            totalPages == other.totalPages &&
            totalServices == other.totalServices &&
            pageSize == other.pageSize
    }

    override fun hashCode(): Int {
        // Booleans count as 1 or 0, and each step multiplies by 31, wrapping on Int overflow. For
        // example, a state that is all false and zero except pageSize 5 hashes to 5, while one
        // with only totalServices 1 hashes to 31.
        var result = if (isInNetworkSelected) 1 else 0
        result = 31 * result + (if (isOutOfNetworkSelected) 1 else 0)
        result = 31 * result + bonusBalance
        // Slot of an always-absent optional value, hashed as 0
        result = 31 * result
        result = 31 * result + (if (bonusIncludedInAmount) 1 else 0)
        result = 31 * result + (if (bonusDetailsExpanded) 1 else 0)
        result = 31 * result + page
        result = 31 * result + totalPages
        result = 31 * result + totalServices
        result = 31 * result + pageSize
        return result
    }

    /**
     * Each paging field starts at -1 until it is assigned.
     */
    class Builder {
        var page: Int = -1
        var totalPages: Int = -1
        var totalServices: Int = -1
        var pageSize: Int = -1
    }
}
