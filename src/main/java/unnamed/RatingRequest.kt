package unnamed


/**
 * Property names and annotation strings differ here; keep both when renaming.
 */
class RatingRequest(
    @field:jwmApF5SgRYOLAzhVn5OHSlX("rating")
    private val rating: Int,
    @field:jwmApF5SgRYOLAzhVn5OHSlX("reproductologistMedicalRecordId")
    private val medicalRecordId: Int
)
