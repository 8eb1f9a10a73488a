/*
 * Shows a vaccination information screen with two images, a booking button and, on Android 10 and
 * later, a button that saves both images to the gallery. Each user action first emits its
 * analytics event through the view model's eventTracker and then runs. Tapping an image opens it
 * in a dialog child fragment that is reused by tag. The three lateinit properties must be assigned
 * before any click arrives.
 */
package ru.syrivel.lk.pediatrics.vaccination.view

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.pediatrics.vaccination.view.args.PediatricsVaccinationImageArguments
import unnamed.AppointmentHelpers
import unnamed.BookingDestinationBuilder
import unnamed.CommonUtils2
import unnamed.MediaStoreSaver
import unnamed.PediatricsVaccinationViewModel
import unnamed.Provider
import unnamed.bundleOf
import unnamed.prepareDialog
import unnamed.setGone
import unnamed.setOnClick
import unnamed.showBackButton as setHomeAsUp
import unnamed.track as emitEvent

class PediatricsVaccinationFragment : BaseFragment() {

    override val layoutResId = R.layout.fragment_pediatrics_vaccination

    /**
     * Every click handler reads eventTracker from here, so a click before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PediatricsVaccinationViewModel

    lateinit var uriFileConverter: MediaStoreSaver

    /**
     * Queried once per booking click, so each navigation gets the builder the provider returns at
     * that moment.
     */
    lateinit var bookingDestinationBuilderFactory: Provider<BookingDestinationBuilder>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            view.findViewById<Toolbar>(R.id.toolbar)
        ) { setHomeAsUp(true) }

        // The lambda passes the fragment itself, since the dialog is attached to its child
        // fragment manager.
        view.findViewById<AppCompatImageView>(R.id.firstImage).setOnClick {
            showImageDialog(this, R.drawable.pediatrics_vaccination_1)
        }
        view.findViewById<AppCompatImageView>(R.id.secondImage).setOnClick {
            showImageDialog(this, R.drawable.pediatrics_vaccination_2)
        }
        view.findViewById<AppCompatButton>(R.id.pediatricsVaccinationMakeOnlineBooking)
            .setOnClick(::makeAppointment)
        // Saving the images is offered only from Android 10 on; older versions hide the button
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.findViewById<AppCompatButton>(R.id.pediatricsVaccinationDownloadImagesButton)
                .setOnClick(::downloadImages)
        } else {
            view.findViewById<AppCompatButton>(R.id.pediatricsVaccinationDownloadImagesButton)
                .setGone()
        }
    }

    /**
     * Emits the booking event, then hands navigation, with the fragment as origin, to
     * AppointmentHelpers along with the fresh builder and the view model.
     */
    private fun makeAppointment() {
        viewModel.eventTracker.emitEvent(AnalyticsEventsFactory.vaccinationForKidsBookingButtonClick)
        val bookingDestinationBuilder = bookingDestinationBuilderFactory.get()
        AppointmentHelpers.navigateToConfirmation(
            this,
            bookingDestinationBuilder,
            viewModel
        )
    }

    /**
     * Emits a single save event, then saves the two drawables one after the other through the same
     * uriFileConverter.
     */
    private fun downloadImages() {
        viewModel.eventTracker.emitEvent(AnalyticsEventsFactory.vaccinationForKidsSaveButtonClick)
        CommonUtils2.saveBitmapToGallery(
            this,
            uriFileConverter,
            R.drawable.pediatrics_vaccination_1
        )
        CommonUtils2.saveBitmapToGallery(
            this,
            uriFileConverter,
            R.drawable.pediatrics_vaccination_2
        )
    }

    companion object {
        /**
         * Used as the container view id in add(); with 0 the dialog is not placed in any view of
         * this screen.
         */
        private const val INDEX_DEFAULT = 0

        /**
         * Looks up an existing image fragment by tag so repeated taps reuse it, and adds it only
         * while it is not yet added.
         */
        fun showImageDialog(fragment: PediatricsVaccinationFragment, @DrawableRes imageId: Int) {
            fragment.viewModel.eventTracker.emitEvent(AnalyticsEventsFactory.vaccinationForKidsImageClick)
            val arguments = PediatricsVaccinationImageArguments(imageId)
            val fragmentManager = fragment.childFragmentManager
            val tag = "PediatricsVaccinationImageFragment_TAG"
            var savedFragment = fragmentManager.findFragmentByTag(tag)
            if (savedFragment == null) {
                // Reflective creation requires the image fragment to have a public no-argument
                // constructor.
                savedFragment = PediatricsVaccinationImageFragment::class.java.newInstance()
            }
            // A fragment under this tag that is not a DialogFragment makes the call return without
            // showing anything.
            if (savedFragment !is DialogFragment) {
                return
            }
            if (!savedFragment.isAdded) {
                // The arguments go into a bundle under the ARG_KEY string for the image fragment;
                // commit() schedules the transaction rather than running it at once.
                prepareDialog(
                    savedFragment,
                    bundleOf("PediatricsVaccinationImageFragment_ARG_KEY" to arguments),
                    fragmentManager
                ).add(INDEX_DEFAULT, savedFragment, tag).commit()
            }
        }

    }
}
