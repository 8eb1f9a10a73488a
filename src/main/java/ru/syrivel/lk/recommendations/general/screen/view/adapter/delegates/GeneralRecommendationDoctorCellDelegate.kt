/*
 * Binds a doctor-type recommendation cell into a list row. It sets the header icon, configures the
 * single action button by the cell's type, and rebuilds the description area from the cell's
 * content sections. A button click builds one of the click action objects from this delegate and
 * the cell, then calls currentValue() on it. The public forwarding methods expose the constructor
 * callbacks to that code; the two nullable-typed ones skip null. Each bind clears the description
 * container before adding views, so a recycled row never shows a previous cell's sections.
 */
package ru.syrivel.lk.recommendations.general.screen.view.adapter.delegates

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BulletSpan
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestType
import ru.syrivel.lk.recommendations.general.screen.model.GeneralRecommendationBookingType

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.ContentSection
import unnamed.DoctorRecommendationCell
import unnamed.GeneralDoctorRecommendedCell
import unnamed.dpToPx
import unnamed.getColorCompat
import unnamed.getDrawable
import unnamed.setOnClick

/**
 * The six callbacks are used only through the forwarding methods below. The layout given to the
 * base adapter must contain the icon, button and description views that onBindCell looks up by id.
 */
class GeneralRecommendationDoctorCellDelegate(
    private val onDetailsClick: () -> Unit,
    private val onPricesClick: () -> Unit,
    private val onVaccinationClick: () -> Unit,
    private val onBookingTypeClick: (generalBookingType: GeneralRecommendationBookingType) -> Unit,
    private val onLinkClick: (url: String) -> Unit,
    private val onTestTypeClick: (generalTestType: GeneralRecommendationTestType) -> Unit
) : BaseViewHolderAdapter<DoctorRecommendationCell>(R.layout.cell_general_recommendation_doctor) {

    // The click actions' calls (BookingTypeClickAction and the others): each button's own call, then its block (onLinkClick).
    fun onDetailsClick() = onDetailsClick.invoke()
    fun onPricesClick() = onPricesClick.invoke()
    fun onVaccinationClick() = onVaccinationClick.invoke()
    /**
     * A null type does nothing and yields null; otherwise the callback receives the type, so the
     * result is Unit or null.
     */
    fun onBookingTypeClick(type: GeneralRecommendationBookingType?) = type?.let(onBookingTypeClick)
    fun onLinkClick(link: String) = onLinkClick.invoke(link)
    /**
     * Same null rule as onBindCell's booking forwarder: a null test type skips the callback
     * entirely.
     */
    fun onTestTypeClick(type: GeneralRecommendationTestType?) = type?.let(onTestTypeClick)

    /**
     * Runs in the scope of the row's item view, so findViewById and context refer to that row. The
     * button's text and click handler are replaced on every bind, so a reused row takes on the new
     * cell's behaviour.
     */
    override fun onBindCell(cell: DoctorRecommendationCell, viewHolder: CellViewHolder) {
        viewHolder.itemView.run {
            findViewById<AppCompatImageView>(R.id.appointmentsRecommendedCardHeaderImageView)
                .setImageDrawable(getDrawable(cell.iconRes))

            // All five branches use the same button and differ only in its label and in which
            // action object the click builds.
            when (cell.type) {
                GeneralDoctorRecommendedCell.Type.ONLINE_BOOKING -> {
                    findViewById<AppCompatButton>(R.id.appointmentsRecommendedActionButton).run {
                        setText(R.string.appointments_recommended_button_online_booking)
                        setOnClick {
                            // The check happens at click time, not bind time. A cell of this type
                            // with a null bookingType binds normally, and only its click throws
                            // IllegalStateException.
                            val bookingType =
                                cell.bookingType ?: error("Cell mush have non-nulled `bookingType` to apply action")
                            BookingTypeClickAction(this@GeneralRecommendationDoctorCellDelegate, cell).currentValue()
                        }
                    }
                }
                // The prices branch reads no optional cell field before building its action, so it
                // cannot fail on null data here.
                GeneralDoctorRecommendedCell.Type.SHOW_PRICES -> {
                    findViewById<AppCompatButton>(R.id.appointmentsRecommendedActionButton).run {
                        setText(R.string.appointments_recommended_button_prices)
                        setOnClick {
                            PricesClickAction(this@GeneralRecommendationDoctorCellDelegate, cell).currentValue()
                        }
                    }
                }
                GeneralDoctorRecommendedCell.Type.CALL -> {
                    findViewById<AppCompatButton>(R.id.appointmentsRecommendedActionButton).run {
                        setText(R.string.appointments_recommended_button_call)
                        setOnClick {
                            // The call button requires bookingWebUrl rather than a phone field; a
                            // null value throws IllegalStateException on click, before the action
                            // is built.
                            val phoneNumber =
                                cell.bookingWebUrl ?: error("Cell mush have non-nulled `bookingWebUrl` to apply action")
                            DetailsClickAction(this@GeneralRecommendationDoctorCellDelegate, cell).currentValue()
                        }
                    }
                }
                GeneralDoctorRecommendedCell.Type.PASS_TEST -> {
                    findViewById<AppCompatButton>(R.id.appointmentsRecommendedActionButton).run {
                        setText(R.string.appointments_recommended_button_pass_test)
                        setOnClick {
                            // A PASS_TEST cell with a null testType throws IllegalStateException
                            // when its button is clicked.
                            val testType =
                                cell.testType ?: error("Cell mush have non-nulled `testType` to apply action")
                            TestTypeClickAction(this@GeneralRecommendationDoctorCellDelegate, cell).currentValue()
                        }
                    }
                }
                GeneralDoctorRecommendedCell.Type.VACCINATION_LIST -> {
                    findViewById<AppCompatButton>(R.id.appointmentsRecommendedActionButton).run {
                        setText(R.string.appointments_recommended_vaccinations_list)
                        setOnClick {
                            VaccinationClickAction(this@GeneralRecommendationDoctorCellDelegate, cell).currentValue()
                        }
                    }
                }
            }

            val inflater = LayoutInflater.from(context)
            val container = findViewById<LinearLayoutCompat>(R.id.appointmentsRecommendedDescription)
            // Without this, rebinding a recycled row would leave the earlier cell's section views
            // above the new ones.
            container.removeAllViews()
            // Every section becomes exactly one inflated text view. Inflating with attachToRoot
            // false keeps the container's layout params without adding the view yet; views are
            // added afterwards, in section order.
            cell.sections.map { section ->
                return@map when (section) {
                    is ContentSection.TextContent -> {
                        (inflater.inflate(
                            R.layout.view_appointment_recommendation_simple_text,
                            container,
                            /* attachToRoot = */ false
                        ) as AppCompatTextView).apply { text = section.text }
                    }
                    is ContentSection.Caption -> {
                        (inflater.inflate(
                            R.layout.view_appointment_recommendation_header,
                            container,
                            /* attachToRoot = */ false
                        ) as AppCompatTextView).apply { text = section.value }
                    }
                    is ContentSection.RowsSection -> {
                        (inflater.inflate(
                            R.layout.view_appointment_recommendation_unordered_list,
                            container,
                            /* attachToRoot = */ false
                        ) as AppCompatTextView).apply {
                            // Each row becomes a bulleted line; all but the last end with a line break
                            text = section.rows.foldIndexed(
                                initial = SpannableString("") as CharSequence
                            ) { idx, acc, next ->
                                val suffix = if (idx < section.rows.lastIndex) "\n" else ""
                                // For rows ["a", "b", "c"] the pieces are "a\n", "b\n" and "c".
                                // Each piece gets its own bullet with a 6 dp gap in the text_body
                                // colour, covering its trailing newline too.
                                val spanText = SpannableString(next + suffix).apply {
                                    setSpan(
                                        BulletSpan(
                                            context.dpToPx(6),
                                            context.getColorCompat(R.color.text_body)
                                        ),
                                        0,
                                        this.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                // TextUtils.concat keeps the spans of its parts, so the result
                                // carries one bullet per row. An empty rows list leaves the empty
                                // initial string.
                                return@foldIndexed TextUtils.concat(acc, spanText)
                            }
                        }
                    }
                }
            }.forEach {
                // This looks up the same description view as container, so sections land in the
                // freshly cleared layout.
                findViewById<LinearLayoutCompat>(R.id.appointmentsRecommendedDescription).addView(
                    it
                )
            }
        }
    }
}
