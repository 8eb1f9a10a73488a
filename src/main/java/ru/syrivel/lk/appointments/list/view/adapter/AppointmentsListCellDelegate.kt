/*
 * Binds one appointment list item into a recycled cell view, filling its texts, doctor photo and
 * clinic line, and sending row clicks to the appointment callback by id. For telemedicine
 * appointments still inside their hint window it shows a hint and a join button, and it starts a
 * one-second interval whose ticks go to a TelemedHintUpdater together with a lambda that switches
 * the day label into a live indicator. Every interval subscription sits in the shared disposables
 * bag, and holderDisposables maps each holder to its current one, so rebinding a holder cancels
 * its earlier timer first.
 */
package ru.syrivel.lk.appointments.list.view.adapter

import android.graphics.drawable.Animatable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import java.util.concurrent.TimeUnit
import renrerel.kotlin.datetime.model.DateTimeModel
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.survey.questionnaireResult.arguments.AppointmentQuestionnaireResultArguments
import io.reactivex.schedulers.Schedulers
import unnamed.AppointmentListItem
import unnamed.AppointmentSourceProvider
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import androidx.core.content.ContextCompat
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import unnamed.DoctorPhotoLoader
import unnamed.ErrorConsumer
import io.reactivex.Observable
import unnamed.TelemedHintUpdater
import unnamed.AppointmentHelpers
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleIf

/**
 * Each bind resets every view it touches, because a recycled holder keeps the visibility, text and
 * listeners of the item it showed before.
 */
class AppointmentsListCellDelegate(
    private val doctorPhotoLoader: DoctorPhotoLoader,
    private val onAppointmentClick: (Long) -> Unit,
    private val requestFactory: (String, String, List<String>, Long, String, String, String, String) -> Unit,
    val onTelemedClick: () -> Unit,
    private val appointmentSourceProvider: AppointmentSourceProvider
) : BaseViewHolderAdapter<AppointmentListItem>(R.layout.cell_appointments_list) {

    var showHint = false
    /**
     * Holds every live interval observer of this delegate, so disposing the bag stops all telemed
     * timers at once.
     */
    val disposables = CompositeDisposable()
    /**
     * At most one entry per holder: the previous observer is removed before a new one is stored,
     * so a scrolled-away holder never keeps ticking for an old item.
     */
    private val holderDisposables = mutableMapOf<CellViewHolder, Disposable>()

    override fun onBindCell(cell: AppointmentListItem, holder: CellViewHolder) {
        (holder.findCachedViewById(R.id.dateTextView) as AppCompatTextView).text = cell.dateTime
        (holder.findCachedViewById(R.id.doctorTextView) as AppCompatTextView).text = cell.room

        (holder.findCachedViewById(R.id.dayOfWeekNameTextView) as AppCompatTextView).text =
            cell.dayOfWeek
        (holder.findCachedViewById(R.id.appointmentNameTextView) as AppCompatTextView).text =
            cell.appointmentName

        val specialityTextView =
            holder.findCachedViewById(R.id.specialityTextView) as AppCompatTextView
        val speciality = cell.phone
        // An empty value hides the view instead of leaving a blank line in the cell.
        specialityTextView.setVisibleIf(speciality.isNotEmpty())
        (holder.findCachedViewById(R.id.specialityTextView) as AppCompatTextView).text = speciality

        SpannedString(SpannableStringBuilder())
        val doctorPhotoImageView =
            holder.findCachedViewById(R.id.doctorPhotoImageView) as AppCompatImageView
        doctorPhotoLoader.loadPhoto(cell.time, doctorPhotoImageView)

        val clinicName = cell.clinicName

        // Both branches set visibility explicitly; a blank name hides the name and the pin
        // together.
        if (clinicName.isNotBlank()) {
            (holder.findCachedViewById(R.id.clinicNameTextView) as AppCompatTextView).run {
                setVisible()
                text = clinicName
            }

            (holder.findCachedViewById(R.id.locationPinImageView) as AppCompatImageView).apply {
                setVisible()
            }
        } else {
            (holder.findCachedViewById(R.id.clinicNameTextView) as AppCompatTextView).apply {
                setGone()
            }

            (holder.findCachedViewById(R.id.locationPinImageView) as AppCompatImageView).apply {
                setGone()
            }
        }

        val appointmentType = cell.appointmentType
        // A null appointment type counts as not telemedicine.
        val isTelemed: Boolean = (appointmentType?.telemed == true)

        holder.itemView.run {
            // This sets only the text; the label shows when the clinic name view was made visible
            // above, which needs a non-blank clinic name.
            if (isTelemed) {
                (holder.findCachedViewById(R.id.clinicNameTextView) as AppCompatTextView).text =
                    context.getString(R.string.online_appointment)
            }

            setOnClick {
                onAppointmentClick.invoke(cell.appointmentId)
            }
        }

        var args: AppointmentQuestionnaireResultArguments? = null
        val questionnaireBeforeAppointment = cell.questionnaireBeforeAppointment
        questionnaireBeforeAppointment.run {
            trigger?.let {
                args = AppointmentQuestionnaireResultArguments(
                    AppointmentHelpers.longOrMinusOne(reviewId),
                    it,
                    DateTimeModel(cell.startMillis),
                    cell.notes,
                    cell.time,
                    cell.doctorSpecialities
                )
            }
        }

        val startMillis = cell.startMillis

        // Called with true while the appointment is live and false otherwise: it toggles the
        // indicator, starts or stops its drawable, and swaps the day label between the accent
        // colour with the "now" text and the caption colour with the day name.
        val updateDayWithIndicator = { active: Boolean ->
            (holder.findCachedViewById(R.id.indicator) as AppCompatImageView)
                .setVisibleIf(active)
            val animatable =
                (holder.findCachedViewById(R.id.indicator) as AppCompatImageView).drawable as? Animatable
            if (animatable != null) {
                // Only an Animatable drawable is started or stopped; any other drawable just
                // follows the visibility.
                if (active)
                    animatable.start()
                else
                    animatable.stop()
            }

            val context = holder.containerView.context
            val indicatorColor = if (active) R.color.second_accent else R.color.text_caption
            (holder.findCachedViewById(R.id.dayOfWeekNameTextView) as AppCompatTextView).setTextColor(
                ContextCompat.getColor(
                    context,
                    indicatorColor
                )
            )
            val text = if (active)
                context.getString(R.string.appointments_list_now)
            else
                cell.dayOfWeek

            (holder.findCachedViewById(R.id.dayOfWeekNameTextView) as AppCompatTextView).text = text
        }
        // Read once, so the window check and the timer delay below use the same instant.
        val now = System.currentTimeMillis()
        DateTimeModel(now)
        // The telemed hint is shown until the telemed window (the appointment's length) after the start has passed
        val startTimestamp =
            TWENTY_MINUTES_MILLIS + cell.startMillis + (cell.endMillis - cell.startMillis)
        // CompositeDisposable.remove also disposes the observer it removes, which ends that
        // holder's old timer.
        holderDisposables.remove(holder)?.let { disposables.remove(it) }
        (holder.findCachedViewById(R.id.telemedHint) as AppCompatTextView).setGone()
        (holder.findCachedViewById(R.id.goTelemedRoomButton) as AppCompatButton).setOnClickListener(null)
        (holder.findCachedViewById(R.id.goTelemedRoomButton) as AppCompatButton).setGone()
        // Hint and join button are hidden and the listener is cleared first, so only a telemed
        // cell inside its window shows them.
        if (isTelemed) {
            // Example: start 10:00, end 10:30 gives startTimestamp 10:00 + 30 min + 20 min =
            // 10:50, so the hint shows until 10:50.
            if (now <= startTimestamp) {
                (holder.findCachedViewById(R.id.telemedHint) as AppCompatTextView)
                    .setVisible()
                // The live window opens ten minutes before the start; with now 09:45 and start
                // 10:00 the delay is 5 minutes, and a negative delay is clamped so an already open
                // window ticks at once.
                val telemedStartMillis = startMillis - TEN_MINUTES_MILLIS
                val delay = telemedStartMillis - now
                // Ticks every 1000 ms on the computation scheduler and are delivered on
                // appointmentSourceProvider.appointmentSource.
                val visibilityInterval =
                    Observable.interval(
                        if (delay < 0L) 0L else delay,
                        1000L,
                        TimeUnit.MILLISECONDS,
                        Schedulers.computation()
                    )
                        .subscribeOn(appointmentSourceProvider.referralSource)
                        .observeOn(appointmentSourceProvider.appointmentSource)
                // Receives every tick, along with the window end, the window start, this holder
                // and the indicator lambda.
                val hintUpdater = TelemedHintUpdater(
                    this,
                    startTimestamp,
                    telemedStartMillis,
                    holder,
                    updateDayWithIndicator
                )
                // Errors go to ErrorConsumer(0); the interval never completes, so the timer only
                // ends when it is disposed.
                val observer = LambdaObserver<Long>(hintUpdater, ErrorConsumer(0), Functions.EMPTY_ACTION, Functions.emptyConsumer())
                visibilityInterval.subscribe(observer)
                // The bag owns every interval subscription, and each holder keeps at most one.
                disposables.add(observer)
                holderDisposables[holder] = observer

                (holder.findCachedViewById(R.id.goTelemedRoomButton) as AppCompatButton).setOnClick {

                    // A null type name is passed as an empty string, and a null
                    // telemed link as "error".
                    requestFactory.invoke(
                        cell.time,
                        cell.room,
                        cell.doctorSpecialities,
                        cell.appointmentId,
                        cell.dateTime.toString(),
                        "", // the item keeps no separate time: dateTime above holds date and time
                        cell.appointmentType?.name ?: "", // the instructions are looked up by the type's name
                        cell.telemedLink ?: "error"
                    )

                }
            }
        }
    }


    /**
     * Payload marker: a change sent with this object makes the holder rebind fully.
     */
    object AbTestingPresenter

    /**
     * Each AbTestingPresenter in the payload list re-runs onBindCell, so a marker listed twice
     * binds twice; other payloads are ignored here, and every payload list is passed on to super.
     */
    override fun onBindViewHolderWithPayloads(
        cell: AppointmentListItem,
        holder: CellViewHolder,
        payloads: List<Any>
    ) {
        payloads.forEach {
            when (it) {
                is AbTestingPresenter -> {
                    onBindCell(cell, holder)
                }
            }
        }
        super.onBindViewHolderWithPayloads(cell, holder, payloads)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * 60 000 ms; the two constants below are 600 000 and 1 200 000 ms.
         */
        const val MINUTE_MILLIS = 1000L * 60L
        const val TEN_MINUTES_MILLIS = 10L * MINUTE_MILLIS
        const val TWENTY_MINUTES_MILLIS = 20L * MINUTE_MILLIS
    }
}
