package unnamed

/**
 * One result block of a medical info section, as MedicalInfoViewMapper builds it from the page
 * content blocks (HEADER, TEXT, TABLE, REFERRAL_INFO).
 */
sealed class ResultItem {

    class HeaderBlock(val text: String) : ResultItem()

    class LinkRow(
        val title: String,
        val text: String,
        val isTracked: Boolean,
        val notice: String,
        val contactInfo: ContactInfo?,
        val copiedValues: String?
    ) : ResultItem()

    /**
     * A table: header texts and rows; a row's isPinEnabled is its mark (a dangerous value),
     * pinCodes are its cell texts.
     */
    class FilterableRow(
        val header: List<String>,
        val rows: List<PinCodeState2>,
        val title: String
    ) : ResultItem()

    class ReferralBlock(
        val preparation: String,
        val processInfo: String,
        val purpose: String,
        val triggerValue: String?
    ) : ResultItem()
}
