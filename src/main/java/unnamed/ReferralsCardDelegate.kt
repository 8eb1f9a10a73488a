/*
 * Renders the dashboard referrals card: click handlers for the all-referrals button, the has-more
 * card and the help button are attached when a holder is created, while each bind gives the inner
 * RecyclerView a new DelegationAdapter filled with the cell's referrals and shows or hides the
 * has-more card. Referral taps and the DoctorPhotoLoader are passed to that adapter.
 */
package unnamed

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.dashboard.view.custom.referrals.ReferralsHasMoreCardView
import ru.syrivel.lk.domain.referrals.list.model.ReferralModel
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setOnClick
import unnamed.ViewUtils2.setVisible

class ReferralsCardDelegate(
    val onAllReferralsClick: ResultSupplier<Any?>,
    val onReferralClick: ValueFunction<in ReferralModel, Any?>,
    val onHelpClick: ResultSupplier<Any?>,
    val listener: DoctorPhotoLoader
) : BaseViewHolderAdapter<Countable>(R.layout.cell_dashboard_referrals_card) {
    /**
     * Wiring clicks here rather than in onBindCell keeps rebinds from re-attaching them; the text
     * button and the has-more card share the all-referrals callback.
     */
    override fun onViewHolderCreated(holder: CellViewHolder) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.allReferralsButtonView)
            .setOnClick(onAllReferralsClick::currentValue)
        holder.itemView.findViewById<ReferralsHasMoreCardView>(R.id.allDoctorsReferralsCardView)
            .setOnClick(onAllReferralsClick::currentValue)
        holder.itemView.findViewById<AppCompatImageButton>(R.id.referralsHelpButton)
            .setOnClick(onHelpClick::currentValue)
    }

    override fun onBindCell(v: Countable, f: RecyclerView.ViewHolder) {
        v as DashboardReferralsCardCell
        f as CellViewHolder

        // A new adapter and layout manager replace whatever the recycled holder showed before.
        val adapter = DelegationAdapter(onReferralClick, listener)

        f.itemView.findViewById<RecyclerView>(R.id.recyclerView).let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context)
        }
        adapter.setItems(v.referrals)

        f.itemView.findViewById<ReferralsHasMoreCardView>(R.id.allDoctorsReferralsCardView).let {
            if (v.showMoreButton) {
                it.setVisible()
                it.setBonusBadgeVisibility(v.showBonusHint)
            } else {
                // The badge is switched off with the card, so showBonusHint only takes effect
                // while showMoreButton is true.
                it.setGone()
                it.setBonusBadgeVisibility(false)
            }
        }
    }
}
