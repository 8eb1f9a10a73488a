/*
 * Click action for a common info item: it wraps the item's footnote in a SurveyTrigger and passes
 * that to the delegate's onSurveyClick, and it does nothing when the footnote is null.
 */
package ru.syrivel.lk.referrals.details.view.adapter.delegates

import ru.syrivel.lk.domain.survey.model.SurveyTrigger
import unnamed.ReferralDetailCommonInfoItem
import unnamed.ResultSupplier

internal class ReferralDetailCommonInfoCardCellDelegateOnBindCell11(
	private val item: ReferralDetailCommonInfoItem,
	private val delegate: ReferralDetailCommonInfoCardCellDelegate
) : ResultSupplier<Unit> {
	override fun currentValue() {
		item.description.footnote
			?.let { trigger ->
				delegate.onSurveyClick.invoke(SurveyTrigger(trigger))
			}
	}
}
