/*
 * Binds a doctor's schedule cell in a RecyclerView list. It fills in the name, rank and degree,
 * rating and features, then builds one clinic view per slot group with its time slots, and finally
 * loads the photo. Every user action goes out through the constructor callbacks, tagged with ids
 * taken from the cell and the slot. Full binds and payload binds both end in the same onBindCell,
 * which clears the clinic container before rebuilding it.
 */
package ru.syrivel.lk.appointments.make.schedule.view.adapter.delegates

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.view.slots.TimeSlotsContainerView
import ru.syrivel.lk.appointments.make.schedule.view.custom.ScheduleInOneClinicView
import ru.syrivel.lk.common.view.custom.CollapsedTextView
import ru.syrivel.lk.domain.departments.model.SubwayModel
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.DoctorPhotoLoader
import unnamed.DoctorScheduleCell
import unnamed.SlotSelectionListener
import unnamed.TimeSlotData
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleIf
import unnamed.setVisibleWithCallback

/**
 * expandOnClick is passed to every clinic view as isOnline. onSlotSelected receives the doctor id,
 * slot id, chosen time, appointment type id and label, clinic id, duration, speciality and the
 * hidden flag, in that order.
 */
class ScheduleDoctorCellDelegate(
    private val expandOnClick: Boolean,
    private val imageLoader: DoctorPhotoLoader,
    private val onSubwaysClick: (Long, List<SubwayModel>) -> Unit,
    private val onBookClick: (Long, String, String?, Boolean) -> Unit,
    private val onSlotSelected: (Long, Long, TimeSlotData, Long, String?, Long, Long, String?, Boolean) -> Unit,
    private val onExpandSlots: () -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_schedule_doctor) {

    /**
     * Marker payload: when it is present, a partial update rebinds the whole cell.
     */
    object CellPayload

    override fun onBindViewHolderWithPayloads(
        item: Countable,
        viewHolder: CellViewHolder,
        payloads: List<Any>
    ) {
        val cell = item as DoctorScheduleCell
        val holder = viewHolder
        // Each CellPayload in the list triggers a full rebind, so duplicates bind more than once.
        // Other payloads are ignored, and an empty list binds nothing here.
        for (payload in payloads) {
            if (payload is CellPayload) {
                onBindCell(
                    cell = cell,
                    holder = holder
                )
            }
        }
    }

    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        onBindCell(
            cell = item as DoctorScheduleCell,
            holder = viewHolder as CellViewHolder
        )
    }

    fun onBindCell(cell: DoctorScheduleCell, holder: CellViewHolder) {
        val doctorName = cell.doctorName

        holder.view<AppCompatTextView>(R.id.doctorNameTextView)
            .text = doctorName

        holder.view<CardView>(R.id.doctorCell)
            .contentDescription = doctorName

        // Blank parts are dropped: rank "" with degree "PhD" gives "PhD". If both are blank the
        // result is "" and the view is hidden.
        val doctorDegree = listOf(cell.doctorRank, cell.doctorDegree)
            .filter { !it.isBlank() }
            .joinToString(separator = ", ")

        holder.view<AppCompatTextView>(R.id.doctorDegreeTextView)
            .text = doctorDegree
        holder.view<AppCompatTextView>(R.id.doctorDegreeTextView)
            .setVisibleIf(!doctorDegree.isBlank())

        val scheduleType = cell.scheduleType
        if (scheduleType != null) {
            // Multiplying by 20 maps a 0–5 rating to 0–100, and toInt truncates: 4.33 gives 86.6,
            // which shows as 86. The "%" sign is passed in as a format argument.
            val ratingView = holder.itemView.findViewById<AppCompatTextView>(R.id.doctorRatingPercentsView)
            // The rating is shown as a percentage of the maximum
            ratingView.text = ratingView.context.getString(
                R.string.doctor_rating_percents_description,
                (scheduleType.rating * 20).toInt(),
                "%"
            )
            ratingView.setVisible()
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.doctorRatingPercentsView)
                .setGone()
        }

        // Holders are recycled, so without this clear each rebind would add more clinic views on
        // top of the old ones.
        holder.view<LinearLayout>(R.id.slotsInClinicLayout)
            .removeAllViews()

        // Visibility follows whether the features text is non-blank. The text itself is set up in
        // the callback handed to setVisibleWithCallback.
        holder.view<CollapsedTextView>(R.id.doctorFeatures)
            .setVisibleWithCallback(!cell.doctorFeatures.isBlank()) {
                holder.view<CollapsedTextView>(R.id.doctorFeatures)
                    .setup(cell.doctorFeatures)
            }

        cell.slots.forEachIndexed { idx, slot ->
            val clinicView = ScheduleInOneClinicView(holder.itemView.context)
            clinicView.contentDescription = slot.clinicName
            clinicView.buildClinic(
                clinicId = slot.clinicId,
                clinicName = slot.clinicName,
                discountInfo = slot.discountInfo,
                subways = slot.subways,
                onClinicClick = onSubwaysClick,
                isOnline = expandOnClick,
                price = slot.price,
                isHighlighted = slot.isDifferentClinic
            )
            // This is assigned inside the loop, so it is set only when there is at least one slot.
            // Every pass sets the same handler, which books using the first slot's speciality.
            holder.itemView.setOnClick {
                onBookClick(cell.doctorId, cell.doctorName, cell.slots.first().selectedDoctorSpeciality, cell.hidden)
            }
            holder.view<LinearLayout>(R.id.slotsInClinicLayout)
                .addView(clinicView)

            // Only the first clinic hides its top divider, so the dividers appear between clinics
            // only.
            val isNeedToHideTopDivider = idx == 0
            clinicView.setDividerVisibility(!isNeedToHideTopDivider)

            // The local name shadows the property, so this.onSlotSelected reaches the constructor
            // callback. The lambda captures this slot's ids, so each selection reports which
            // clinic group it came from.
            val onSlotSelected = { data: TimeSlotData ->
                this.onSlotSelected(
                    cell.doctorId,
                    slot.id,
                    data,
                    slot.appointmentTypeId,
                    slot.appointmentTypeLabel,
                    slot.clinicId,
                    slot.appointmentDuration,
                    slot.selectedDoctorSpeciality,
                    cell.hidden
                )
            }
            val slotsHelperItems = slot.timeSlots
            val helper = SlotSelectionListener(onExpandSlots, onSlotSelected)

            clinicView.view<TimeSlotsContainerView>(R.id.timeSlotsContainerView)
                .setSlots(slotsHelperItems, helper)
        }

        // The photo loads last, after all the slot views have been built.
        imageLoader.loadPhoto(cell.doctorPhotoUrl, holder.view<AppCompatImageView>(R.id.doctorPhotoImageView))
    }
}

// Child views of the cell, looked up by id (the holder caches them).
@Suppress("UNCHECKED_CAST")
private fun <T : View> CellViewHolder.view(id: Int): T = findCachedViewById(id) as T

/**
 * A plain findViewById on a clinic view, without the holder's cache.
 */
private fun <T : View> View.view(id: Int): T = findViewById(id)
