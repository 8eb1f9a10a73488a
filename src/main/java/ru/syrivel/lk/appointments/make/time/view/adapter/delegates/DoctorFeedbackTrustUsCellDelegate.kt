/*
 * Binds the trust-us banner cell on the doctor page, makes the whole cell view clickable, and
 * reports each click through the session service.
 */
package ru.syrivel.lk.appointments.make.time.view.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.DoctorFeedbackTrustUsCell
import unnamed.SessionService
import unnamed.setOnClick

internal class DoctorFeedbackTrustUsCellDelegate(
    val eventTracker: SessionService
) : BaseViewHolderAdapter<Countable>(R.layout.cell_choose_doctor_feedback_trust_us) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException if this delegate is given another item or holder
        // type, and none of the item's fields are read.
        item as DoctorFeedbackTrustUsCell
        holder as CellViewHolder
        holder.itemView.apply {
            setOnClick {
                eventTracker.setListener(AnalyticsEventsFactory.doctorPageClickBanner)
            }
        }
    }
}
