/*
 * Binds one referral common-info cell. It casts the generic list item to
 * ReferralDetailCommonInfoItem and fills three text views with its description's title, subtitle
 * and body. Each view is fetched by id through the holder's cached lookup. The onSurveyClick
 * callback is given at construction and is only called from the survey button's click handler.
 */
package ru.syrivel.lk.referrals.details.view.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.survey.model.SurveyTrigger
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.EmptyResult
import unnamed.ReferralDetailCommonInfoItem
import unnamed.ValueFunction
import unnamed.setOnClick
import unnamed.setVisible

/**
 * The constructor takes the survey callback and passes the cell layout resource to the base
 * adapter.
 */
class ReferralDetailCommonInfoCardCellDelegate(
    val onSurveyClick: ValueFunction<in SurveyTrigger, Unit>
) : BaseViewHolderAdapter<Countable>(R.layout.cell_referral_detail_common_info_card) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // This cast throws ClassCastException for any other Countable type, so this delegate must
        // only be handed common-info items.
        val item = item as ReferralDetailCommonInfoItem
        // The holder must be a CellViewHolder, because findCachedViewById comes from that type.
        with(holder as CellViewHolder) {
            // One description object feeds the three texts and the optional survey button.
            val description = item.description

            with(findCachedViewById(R.id.referralCommonInfoPurposeText) as AppCompatTextView) {
                text = description.title
            }

            with(findCachedViewById(R.id.referralCommonInfoProcessInfoText) as AppCompatTextView) {
                text = description.subtitle
            }
            with(findCachedViewById(R.id.referralCommonInfoPreparationText) as AppCompatTextView) {
                text = description.body
            }

            // The survey button is shown and wired only when a footnote is present.
            description.footnote?.also {
                (findCachedViewById(R.id.referralCommonInfoSurveyButton) as ConstraintLayout).setVisible()
                (findCachedViewById(R.id.referralCommonInfoSurveyButton) as ConstraintLayout).setOnClick {
                    // The click sends the footnote wrapped in SurveyTrigger.
                    onSurveyClick.invoke(SurveyTrigger(it))
                }
            }
        }
    }
}
