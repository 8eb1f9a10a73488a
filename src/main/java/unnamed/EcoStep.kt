/*
 * Immutable content of one step: a title and description, FAQ entries, flags for requesting a
 * rating or a wish message, and optional contact details.
 */
package unnamed

data class EcoStep(
    val title: String,
    val description: String,
    val faq: List<FaqQuestion>,
    val needRating: Boolean,
    val needWishMessage: Boolean,
    val contactInformation: ContactInformation?,
) {
    /**
     * One FAQ entry; linkAction is nullable, and when present it pairs a title with a link.
     */
    data class FaqQuestion(
        val id: Int,
        val question: String,
        val answer: String,
        val linkAction: LinkAction?,
    ) {
        data class LinkAction(
            val title: String,
            val link: String,
        )
    }

    /**
     * Phone number together with text describing it.
     */
    data class ContactInformation(
        val phone: String,
        val description: String,
    )
}
