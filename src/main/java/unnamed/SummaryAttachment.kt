package unnamed


import ru.syrivel.lk.domain.summary.model.SummaryAttachmentType

/**
 * Every field may be null. Annotation strings repeat the property names.
 */
class SummaryAttachment(
    @jwmApF5SgRYOLAzhVn5OHSlX("name") private val name: String?,
    @jwmApF5SgRYOLAzhVn5OHSlX("type") private val type: SummaryAttachmentType?,
    @jwmApF5SgRYOLAzhVn5OHSlX("dateCompleted") private val dateCompleted: String?
)
