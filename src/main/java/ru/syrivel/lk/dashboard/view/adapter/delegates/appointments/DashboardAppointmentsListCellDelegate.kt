/*
 * Binds one dashboard appointment card: its width, three text fields, the doctor photo and a tap
 * handler. onViewHolderCreated must run before onBindCell for cards that cannot be cancelled,
 * because it stores the width factor that the bind step reads. Cancellable cards skip the factor
 * and fill the parent's width.
 */
package ru.syrivel.lk.dashboard.view.adapter.delegates.appointments

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

import unnamed.DashboardAppointmentCell
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.DoctorPhotoLoader
import unnamed.getCardWidthFactor
import unnamed.getScreenWidth
import unnamed.setOnClick
import unnamed.setWidth

internal class DashboardAppointmentsListCellDelegate(
    val onAppointmentClick: (timestamp: Long) -> Unit,
    val doctorPhotoDelegate: DoctorPhotoLoader
) : BaseViewHolderAdapter<Countable>(R.layout.cell_dashboard_appointments_list) {

    /**
     * Ширина карточки будет измеряться в пропорции к ширине экрана
     *
     * Установить можно только в [onViewHolderCreated]
     */
    private var widthFactor: Float? = null

    override fun onBindViewHolderWithPayloads(
        item: Countable,
        holder: CellViewHolder,
        payloads: List<Any>
    ) {
        // Any Countable other than DashboardAppointmentCell fails this cast with
        // ClassCastException.
        item as DashboardAppointmentCell
        holder as CellViewHolder
        payloads.forEach { }
        super.onBindViewHolderWithPayloads(item, holder, payloads)
    }

    override fun onViewHolderCreated(holder: CellViewHolder) {
        val context = holder.containerView.context
        // Every created holder overwrites this one field, so the factor from the last context seen
        // is used by all later binds.
        widthFactor = context.getCardWidthFactor()
    }

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        item as DashboardAppointmentCell
        holder as CellViewHolder
        val root = holder.itemView.findViewById<CardView>(R.id.rootCardView)
        // The width is set on every bind because a recycled holder can move between cancellable
        // and non-cancellable items. For example, a factor of 0.8 and a screen width of 1080 give
        // 864 after toInt truncates the product.
        root.setWidth(
            if (item.canCancel)
                ViewGroup.LayoutParams.MATCH_PARENT
            else
                run {
                    val factor = widthFactor ?: throw IllegalStateException("Width factor must be provided!")
                    val context = root.context
                    val width = context.getScreenWidth()
                    (factor * width).toInt()
                }
        )
        holder.itemView
            .findViewById<AppCompatTextView>(R.id.dateTextView)
            .text = item.description
        holder.itemView
            .findViewById<AppCompatTextView>(R.id.doctorTextView)
            .text = item.date
        holder.itemView
            .findViewById<AppCompatTextView>(R.id.specialityTextView)
            .text = item.time
        val photoView = holder.itemView.findViewById<AppCompatImageView>(R.id.doctorPhotoImageView)
        // A null doctorName is passed to the photo loader as an empty string.
        doctorPhotoDelegate.loadPhoto(item.doctorName.orEmpty(), photoView)
        // The listener is set again on each bind so it uses the timestamp of the item now shown.
        holder.itemView.setOnClick { onAppointmentClick(item.timestamp) }
    }
}
