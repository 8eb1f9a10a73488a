package unnamed

/**
 * getDetails always returns a Details; the other two lookups may return null.
 */
interface DetailsRepository {

    fun getDetails(): Details

    fun getCurrentItem(): MedicalService?

    fun findById(id: Long): MedicalService?
}
