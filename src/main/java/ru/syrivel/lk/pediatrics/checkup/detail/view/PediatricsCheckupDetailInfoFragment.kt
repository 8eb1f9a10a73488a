/*
 * Fills a pediatric checkup detail screen and starts booking from it. One observer takes a
 * category item and writes its id and label into the title, fills the three subheader and content
 * sections, and reveals the online-booking bar. A second observer takes a SummaryItemKind and
 * shows exactly one of three views: the loading layout, the zero-data view or the scroll content.
 * The booking button records an analytics event through the view model's repository and then
 * navigates to confirmation. Both lateinit fields must be assigned before onActivityCreated runs
 * or before the button is pressed.
 */
package ru.syrivel.lk.pediatrics.checkup.detail.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import javax.inject.Provider

import renrerel.kotlin.fragment.setupToolbar

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.common.view.widget.ZeroDataView

import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.BookingDestinationBuilder
import unnamed.PediatricsCheckupDetailViewModel
import unnamed.SummaryItemKind
import unnamed.AppointmentHelpers.Companion.navigateToConfirmation
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

/**
 * Suppressed because the title is built by concatenation, for example id 12 and label "Neonatal"
 * give "12, Neonatal".
 */
@SuppressLint("SetTextI18n")
class PediatricsCheckupDetailInfoFragment : BaseFragment() {

    override val layoutResId: Int = R.layout.fragment_pediatrics_detail_info
    /**
     * Read by both observers and by the click handler, so an unassigned value throws
     * UninitializedPropertyAccessException on first use.
     */
    lateinit var viewModel: PediatricsCheckupDetailViewModel
    /**
     * get() is called once per button click, so each navigation gets its builder at that moment.
     */
    lateinit var bookingDestinationBuilderFactory: Provider<BookingDestinationBuilder>

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
     * and requireView() inside them has a view to return.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null emissions are skipped, and each non-null item rewrites every field below.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { item ->
            item?.let { category ->
                requireView().findViewById<AppCompatTextView>(R.id.titleTextView).text = "${category.id}, ${category.label}"

                // The three section layouts share the same child ids, so each lookup is scoped to
                // its container first, since a search from the root would return only the first
                // match.
                requireView().findViewById<View>(R.id.whenVisitLayout).findViewById<AppCompatTextView>(R.id.subheaderTextView).text =
                    getString(R.string.pediatrics_when_visit)
                requireView().findViewById<View>(R.id.whenVisitLayout).findViewById<AppCompatTextView>(R.id.contentTextView).text = category.description

                requireView().findViewById<View>(R.id.whyVisitLayout).findViewById<AppCompatTextView>(R.id.subheaderTextView).text =
                    getString(R.string.pediatrics_why_visit)
                requireView().findViewById<View>(R.id.whyVisitLayout).findViewById<AppCompatTextView>(R.id.contentTextView).text = category.modeUrl

                requireView().findViewById<View>(R.id.preparationLayout).findViewById<AppCompatTextView>(R.id.subheaderTextView).text =
                    getString(R.string.pediatrics_preparation_visit)
                requireView().findViewById<View>(R.id.preparationLayout).findViewById<AppCompatTextView>(R.id.contentTextView).text = category.payload

                // Shown only once a category arrives, and nothing here hides it again.
                requireView().findViewById<View>(R.id.bottomLayoutOnlineBooking).setVisible()
                requireView().findViewById<View>(R.id.bottomLayoutOnlineBooking).findViewById<AppCompatButton>(R.id.actionButton).setOnClick(::makeAppointment)
            }
        }

        // Each branch sets all three views, so the previous state never leaks through. Primary
        // shows the content, Secondary shows the loader and Tertiary shows the error.
        viewModel.patientLiveData.observe(viewLifecycleOwner) { data ->
            data?.let { summaryItem ->
                when (summaryItem) {
                    is SummaryItemKind.Primary -> {
                        requireView().findViewById<View>(R.id.screenLoadingLayout).setGone()
                        requireView().findViewById<ZeroDataView>(R.id.zeroDataView).setGone()
                        requireView().findViewById<ScrollView>(R.id.scrollView).setVisible()
                    }
                    is SummaryItemKind.Secondary -> {
                        requireView().findViewById<View>(R.id.screenLoadingLayout).setVisible()
                        requireView().findViewById<ZeroDataView>(R.id.zeroDataView).setGone()
                        requireView().findViewById<ScrollView>(R.id.scrollView).setGone()
                    }
                    is SummaryItemKind.Tertiary -> {
                        requireView().findViewById<View>(R.id.screenLoadingLayout).setGone()
                        // The content is set before the view is made visible, so the view never
                        // appears with stale content.
                        requireView().findViewById<ZeroDataView>(R.id.zeroDataView).setContent(
                            R.drawable.ic_zero_data_unspecified,
                            R.string.zero_data_unspecified_error_title,
                            R.string.zero_data_unspecified_error_content,
                            null,
                            null
                        )
                        requireView().findViewById<ZeroDataView>(R.id.zeroDataView).setVisible()
                        requireView().findViewById<ScrollView>(R.id.scrollView).setGone()
                    }
                }
            }
        }
    }

    /**
     * onViewCreated runs before onActivityCreated, so the toolbar and its up button exist before
     * any data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar)) {
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun makeAppointment() {
        // The event is logged before navigation, and its "from" parameter set to the DETAIL value
        // marks this screen as the source of the booking.
        viewModel.repository.setListener(
            AnalyticsEvent(
                eventName = "pediatric_booking-button_click",
                eventParams = AnalyticsParams.from(
                    "from",
                    AnalyticsEventsFactory.PediatricsBookingButtonType.DETAIL.paramValue
                )
            )
        )
        // Receives this fragment and the shared view model, so the confirmation step can work from
        // the same state.
        navigateToConfirmation(
            fragment = this,
            destinationBuilder = bookingDestinationBuilderFactory.get(),
            viewModel = viewModel
        )
    }

    companion object {
        const val defaultIndex = 0
    }
}
