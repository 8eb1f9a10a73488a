/*
 * Binds a doctor header cell: the doctor's name, a row of experience chips, two optional titled
 * text blocks and a switch between an "about" tab and a feedback tab. A full bind and a
 * ChangePayload update both run bindCell. Each tab handler writes the choice into the cell's
 * selectedTab and reports it through onTabSelected. When a bind finds FEEDBACK already selected,
 * it reruns the feedback handler, so a recycled view shows the tab the cell holds. The feedback
 * tab fills its list from the cell's cells, using a DoctorFeedbackAdapter built with the
 * SessionService.
 */
package ru.syrivel.lk.appointments.make.time.view.adapter.delegates

import android.view.LayoutInflater
import android.widget.TextView
import kotlinx.android.synthetic.main.cell_time_choose_doctor_header.*
import kotlinx.android.synthetic.main.cell_time_choose_doctor_header.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.time.view.DoctorFeedbackTabs
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.CellViewHolder
import unnamed.DelegatesAdapter
import unnamed.DoctorFeedbackAdapter
import unnamed.DoctorHeaderCell
import unnamed.SessionService
import kotlin.Function1 as ValueFunction
import unnamed.fadeInDefault
import unnamed.getString2
import unnamed.ConsoleLogger.Companion.isNotBlank
import unnamed.setGone
import ru.syrivel.lk.appointments.make.time.view.adapter.delegates.setOnClick
import unnamed.setVisible
import ru.syrivel.lk.appointments.make.time.view.adapter.delegates.setVisibleIf
import unnamed.setVisibleWithCallback

internal class TimeChooseDoctorHeaderCellDelegate(
        private val onTabSelected: ValueFunction<DoctorFeedbackTabs, Unit>,
        private val feedbackListener: SessionService
) : BaseViewHolderAdapter<DoctorHeaderCell>(R.layout.cell_time_choose_doctor_header) {

    override fun onBindCell(cell: DoctorHeaderCell, holder: CellViewHolder)
            = bindCell(cell, holder)

    /**
     * Only ChangePayload triggers a rebind. Any other payload is ignored, and several
     * ChangePayloads rebind once each.
     */
    override fun onBindViewHolderWithPayloads(cell: DoctorHeaderCell, holder: CellViewHolder, payloads: List<Any>) {
        for (payload in payloads) {
            when (payload) {
                is ChangePayload -> bindCell(cell, holder)
            }
        }
    }

    private fun bindCell(item: DoctorHeaderCell, holder: CellViewHolder) = holder.run {
        itemView.run {
            doctorNameTextView.text = item.doctorName

            // A reused holder still holds the chips from its previous cell, so they are cleared
            // before the current list is added.
            doctorExperienceGroup.removeAllViews()
            doctorExperienceGroup.setVisibleWithCallback(item.experienceList.isNotEmpty()) {
                val inflater = LayoutInflater.from(context)
                for (experience in item.experienceList) {
                    // The chip is inflated with attachToRoot false and added by hand. Passing true
                    // would return the parent instead, and the cast to TextView would fail.
                    val chip = inflater.inflate(R.layout.view_chip_inactive, doctorExperienceGroup, false)

                    (chip as TextView).text = experience

                    doctorExperienceGroup.addView(chip)
                }
            }
        }

        bindTexts(item, holder)

        doctorFeedbackTabs setVisibleIf !item.cells.isNullOrEmpty()

        doctorFeedbackAboutInactiveButton setOnClick {
            item.selectedTab = DoctorFeedbackTabs.ABOUT
            onTabSelected(DoctorFeedbackTabs.ABOUT)

            doctorFeedbackAboutActiveBlock.setVisible()
            doctorFeedbackCommentActiveBlock.setGone()

            // The feedback handler hides both text blocks. Calling bindTexts again restores their
            // visibility from the cell.
            bindTexts(item, holder)

            doctorFeedbackRecyclerView.setGone()
        }

        doctorFeedbackCommentInactiveButton setOnClick {
            doctorFeedbackAboutActiveBlock.setGone()
            doctorFeedbackCommentActiveBlock.setVisible()
            doctorAppointmentFeature.setGone()
            doctorWorkFocus.setGone()

            doctorFeedbackRecyclerView.fadeInDefault()
            // Each click builds a new adapter, so the list always shows the cell's current cells.
            val adapter: DelegatesAdapter = DoctorFeedbackAdapter(feedbackListener)
            doctorFeedbackRecyclerView.adapter = adapter
            adapter.setItems(item.cells)
            // Storing the tab on the cell lets the check below restore it on the next bind.
            item.selectedTab = DoctorFeedbackTabs.FEEDBACK
            onTabSelected(DoctorFeedbackTabs.FEEDBACK)
        }

        // This reuses the click handler so that restoring the tab and the user's tap follow the
        // same path.
        if (item.selectedTab == DoctorFeedbackTabs.FEEDBACK) {
            doctorFeedbackCommentInactiveButton.performClick()
        }
    }

    /**
     * Passed as a change payload to request a full rebind of this cell.
     */
    object ChangePayload

    companion object {

        /**
         * Each block is shown only when its source text is not blank, and its content is set only
         * when that text is non-null.
         */
        private fun bindTexts(item: DoctorHeaderCell, holder: CellViewHolder): Unit = with(holder) {
            doctorAppointmentFeature setVisibleIf item.subtitle.isNotBlank()
            item.subtitle?.let {
                doctorAppointmentFeature.setTitleAndContent(
                        doctorAppointmentFeature.getString2(R.string.doctor_time_choose_appointment_feature), it
                )
            }

            doctorWorkFocus setVisibleIf item.avatarUrl.isNotBlank()
            item.avatarUrl?.let {
                doctorWorkFocus.setTitleAndContent(
                        doctorWorkFocus.getString2(R.string.doctor_time_choose_work_focus), it
                )
            }
        }
    }
}
