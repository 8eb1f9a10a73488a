/*
 * Binds one dashboard card for an appointment survey. Creating a view holder captures a card-width
 * factor from its context, and binding uses it to size non-cancelable cards, so creation must come
 * before any such bind. Binding fills the texts and photo, and tapping the card builds
 * AppointmentSurveyArguments and passes them to onSurveyClick.
 */
package ru.syrivel.lk.dashboard.view.adapter.delegates.survey

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_dashboard_survey_list.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.survey.survey.arguments.AppointmentSurveyArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.DoctorAppointmentCell
import unnamed.DoctorPhotoLoader
import unnamed.getCardWidthFactor
import unnamed.getScreenWidth
import unnamed.setOnClick
import unnamed.setWidth

internal class DashboardSurveyListCellDelegate(
    private val onSurveyClick: (AppointmentSurveyArguments) -> Unit,
    private val doctorPhotoDelegate: DoctorPhotoLoader
) : BaseViewHolderAdapter<Countable>(R.layout.cell_dashboard_survey_list) {

    /**
     * Stays null until a view holder is created. Every creation overwrites this single value,
     * which all holders share.
     */
    private var widthFactor: Float? = null

    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        widthFactor = viewHolder.containerView.context.getCardWidthFactor()
    }

    override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
        cell as DoctorAppointmentCell
        viewHolder as CellViewHolder

        // Cancelable cards fill the parent's width. Other cards get the factor times the screen
        // width, truncated by toInt: a factor of 0.8 on a 1080 px screen gives 864 px.
        val widthPx = if (cell.isCancelable)
            ViewGroup.LayoutParams.MATCH_PARENT
        else
        {
            // Throws IllegalStateException with this message if no view holder has been created
            // yet.
            val widthFactor = checkNotNull(
                widthFactor
            ) { "Width factor must be provided!" }

            (widthFactor * viewHolder.rootCardView.context.getScreenWidth()).toInt()
        }

        viewHolder.rootCardView.setWidth(widthPx)

        viewHolder.run {
            dateTextView.text = cell.description
            doctorTextView.text = cell.clinicAddress
            specialityTextView.text = cell.appointmentDate
            // A null subtitle is passed as an empty string.
            doctorPhotoDelegate.loadPhoto(cell.subtitle.orEmpty(), doctorPhotoImageView)
            if (cell.isPaid) {
                clinicNameTextView.text = itemView.context.getString(R.string.online_appointment);
            } else {
                // Clearing the text matters because holders are reused, and a card that was paid
                // would otherwise keep its label.
                clinicNameTextView.text = null
            }
            itemView.setOnClick {
                // Taps do nothing when doctorName is null. Otherwise the arguments carry the
                // timestamp, doctorName and the DASHBOARD source.
                cell.doctorName?.also {
                    val args = AppointmentSurveyArguments(
                        cell.timestamp,
                        it,
                        AnalyticsEventsFactory.SurveySource.DASHBOARD
                    )

                    onSurveyClick.invoke(args)
                }
            }
        }
    }

    override fun onBindViewHolderWithPayloads(
        cell: Countable,
        viewHolder: CellViewHolder,
        payloads: List<Any>
    ) {
        // Casts only check the types, then super does the default payload handling.
        cell as DoctorAppointmentCell
        viewHolder as CellViewHolder

        payloads.forEach {
        }

        super.onBindViewHolderWithPayloads(cell, viewHolder, payloads)
    }
}
