package unnamed

/**
 * Survey details are either empty or sections together with their attachments.
 */
sealed class SurveyDetails {
    object Empty : SurveyDetails()

    class Content(
        val sections: List<SummarySection>,
        val attachments: List<AttachmentItem>
    ) : SurveyDetails()
}
