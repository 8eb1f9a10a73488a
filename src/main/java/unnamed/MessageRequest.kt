package unnamed


/**
 * Annotation strings repeat the property names, so renaming a property keeps these keys.
 */
class MessageRequest(
    @jwmApF5SgRYOLAzhVn5OHSlX("message") private val message: String,
    @jwmApF5SgRYOLAzhVn5OHSlX("reproductologistMedicalRecordId") private val reproductologistMedicalRecordId: Int
)
