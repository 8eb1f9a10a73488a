/*
 * Turns a FAQ response into an EcoStep built from the title, description, questions with optional
 * link actions, rating and review-input switches, and optional contact details. A missing required
 * field throws instead of falling back to a default.
 */
package unnamed

class DataMapper(proxyFactory: ServiceProxyFactory) : AbstractResponseHandler<FaqResponse, Any>(proxyFactory) {
	override fun mapResponse(response: FaqResponse): Any {
		return (response as FaqResponse).let { faqResponse ->
			val faqResponseData = faqResponse.data!!

			val title = faqResponseData.title!!
			val description = faqResponseData.description!!
			val faq = faqResponseData.faq?.let {
				it.map { question ->
					val id = question.id
					val questionText = question.question!!
					val answer = question.answer!!

					val actionTitle = question.actionTitle
					val actionItem = question.actionItem
					// A link is built only when both title and item are present, and either one
					// alone gives null.
					val linkAction = if (actionTitle != null && actionItem != null) {
						EcoStep.FaqQuestion.LinkAction(actionTitle, actionItem)
					} else null

					EcoStep.FaqQuestion(id, questionText, answer, linkAction)
				}
			} ?: emptyList()

			val needRating = faqResponseData.ratingButtonsVisible.booleanOrFalse()
			val needWishMessage = faqResponseData.reviewMessageInputVisible.booleanOrFalse()
			// Both contact fields are required, and the phone goes first into ContactInformation.
			val contactInformation = if (faqResponseData.contactInfo != null && faqResponseData.contactPhone != null) {
				val phone = faqResponseData.contactPhone!!
				val info = faqResponseData.contactInfo!!

				EcoStep.ContactInformation(phone, info)
			} else null

			EcoStep(title, description, faq, needRating, needWishMessage, contactInformation)
		}
	}
}
