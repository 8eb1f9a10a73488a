/*
 * Shows the confirmation for a booked appointment: a header with title, doctor name, subtitle and
 * photo, a list of action cells from the view model, and a done button. Clicks on action cells
 * arrive as AppointmentInfo payloads and are sent to details or preparation screens, a calendar
 * insert or a URL. Closing posts a result that setAppFeedbackRequirementsListener reads on the
 * parent fragment manager. Stories open through navigate/openStories with shared elements, and
 * storyManager routes other destinations back through onDestination, which removes this screen
 * from the back stack.
 */
package ru.syrivel.lk.appointments.make.success.screen.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import java.util.Calendar

import renrerel.kotlin.datetime.model.DateTimeModel
import renrerel.kotlin.fragment.openUrl

import ru.avapeter.selfservice.R

import ru.syrivel.lk.appointments.make.success.details.arguments.SuccessAppointmentDetailsArguments
import ru.syrivel.lk.appointments.make.success.preparation.arguments.SuccessAppointmentPreparationArguments
import ru.syrivel.lk.appointments.make.success.screen.arguments.SuccessAppointmentArguments
import ru.syrivel.lk.appointments.make.success.screen.model.SuccessAppointmentViewModel
import ru.syrivel.lk.appointments.make.success.screen.view.custom.SuccessAppointmentHeaderView
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.edgetoedge.EdgeToEdgeFragment
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.fullscreenstories.common.FullScreenStoriesManager
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments

import unnamed.AppBarLayoutAction
import unnamed.AppointmentSuccessAdapter
import unnamed.DoctorPhotoLoader
import unnamed.PushAnalyticsTracker
import unnamed.StoriesNavigator
import unnamed.AppointmentInfo as SuccessAppointmentActionClick
import unnamed.SuccessToolbarOffsetListener
import unnamed.ToolbarScrollRunnable
import unnamed.DispatchConsumer as ToolbarStateCallback
import unnamed.ViewHelpers
import unnamed.addCalendarEvent
import unnamed.doOnBackPressed
import unnamed.exitWithTransition
import unnamed.getParcelableArgument
import unnamed.resetState as prepareStoriesTransition
import unnamed.sendFragmentResult
import unnamed.ViewUtils2.setMarginsRelative
import unnamed.ViewUtils2.setOnClick
import unnamed.sharedElementsOf

import ru.syrivel.lk.common.view.fragments.BaseFragment

/**
 * Listens on the owner's parent fragment manager for the key that close() sends; a bundle without
 * the payload yields false, so the listener never receives null from this path.
 */
fun setAppFeedbackRequirementsListener(owner: BaseFragment, listener: (needAppFeedback: Boolean?) -> Unit) {
    // Passing owner as the lifecycle owner ties delivery and removal of the listener to that
    // fragment's lifecycle.
    owner.parentFragmentManager.setFragmentResultListener("need_app_feedback_result_key", owner) { _: String, bundle: Bundle ->
        val needShowAppFeedback = bundle.getBoolean("need_app_feedback_result_key_bundle_payload", false)
        listener.invoke(needShowAppFeedback)
    }
}

class SuccessAppointmentFragment : EdgeToEdgeFragment(), StoriesNavigator,
    FullScreenStoriesManager.DestinationListener {

    /**
     * All lateinit fields must be assigned before use: storyManager before onCreate, viewModel and
     * doctorPhotoDelegate before onViewCreated, and analytics before the first action click.
     */
    lateinit var analytics: PushAnalyticsTracker

    lateinit var viewModel: SuccessAppointmentViewModel

    internal lateinit var storyManager: FullScreenStoriesManager

    lateinit var doctorPhotoDelegate: DoctorPhotoLoader

    override val layoutResId = R.layout.fragment_success_appointment

    override val isEdgeToEdgeEnabled = true

    /**
     * Read only on the main thread, so no lazy synchronization is used; a missing "_ARG_KEY" entry
     * throws with the class name in the message.
     */
    private val appointmentArguments: SuccessAppointmentArguments by lazy(LazyThreadSafetyMode.NONE) {
        val parcelable = arguments?.let { getParcelableArgument<SuccessAppointmentArguments>(this, "_ARG_KEY", it) }
        requireNotNull(parcelable) {
            SuccessAppointmentArguments::class.java.name + " not found in bundle"
        }
    }

    /**
     * Null whenever the fragment has no view.
     */
    val collapsingToolbar: CollapsingToolbarLayout?
        get() = view?.findViewById(R.id.successAppointmentCollapsingToolbar)

    /**
     * Created once per fragment instance and kept across view recreation, which is why
     * onDestroyView detaches it from the RecyclerView.
     */
    private val listAdapter by lazy {
        AppointmentSuccessAdapter(
            ::handleIconActionButtonClick,
            SuccessAppointmentNavigator(this)
        )
    }

    /**
     * Pops this fragment inclusively, so back from the new destination skips the confirmation
     * screen.
     */
    override fun onDestination(data: DestinationData) {
        findNavController().navigate(
            data.destinationId,
            data.destinationArgs,
            navOptions {
                popUpTo(R.id.successAppointmentFragment) {
                    inclusive = true
                }
            }
        )
    }

    /**
     * Sets the header's top margin to the inset so the header sits below the system bar.
     */
    override fun onTopInsetChanged(topInset: Int) {
        requireView().findViewById<SuccessAppointmentHeaderView>(R.id.successAppointmentHeader).setMarginsRelative(
            top = topInset
        )
    }

    fun openStories(data: FullScreenStoriesNavigationData, views: Array<Pair<View, String>>) {
        // Stories state is reset before navigation so the transition starts from a clean state.
        prepareStoriesTransition()
        findNavController().navigate(
            R.id.action_success_appointment_to_stories,
            bundleOf("FullScreenStoriesFragment_ARG_KEY" to FullScreenStoriesArguments(data)),
            null,
            sharedElementsOf(*views)
        )
    }

    /** The stories list cell opens stories through the navigator; an absent array means no shared elements. */
    override fun navigate(data: FullScreenStoriesNavigationData, sharedElements: Array<Pair<View, String>>?) =
        openStories(data, sharedElements ?: emptyArray())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scroll listeners are cleared before the view is wired.
        requireView().findViewById<RecyclerView>(R.id.successAppointmentRecyclerView).clearOnScrollListeners()

        val header = requireView().findViewById<SuccessAppointmentHeaderView>(R.id.successAppointmentHeader)
        header.bind(
            if (appointmentArguments.appointmentMove) {
                getString(R.string.success_appointment_screen_title_moved_appointment)
            } else {
                getString(R.string.success_appointment_screen_title)
            },
            appointmentArguments.doctorName,
            appointmentArguments.subtitle.orEmpty(),
            ::close
        )
        doctorPhotoDelegate.loadPhoto(appointmentArguments.doctorPhoto, header.doctorPhotoView)

        requireView().findViewById<RecyclerView>(R.id.successAppointmentRecyclerView).apply {
            adapter = listAdapter
        }

        requireView().findViewById<AppCompatButton>(R.id.successAppointmentDoneButton).setOnClick(::close)

        val appBar = requireView().findViewById<AppBarLayout>(R.id.successAppointmentAppBar)
        // The app bar action runs just before the first draw, once layout has given the app bar
        // its size.
        ViewHelpers.doOnPreDraw(appBar, AppBarLayoutAction(appBar, this))

        requireView().findViewById<AppBarLayout>(R.id.successAppointmentAppBar).addOnOffsetChangedListener(
            SuccessToolbarOffsetListener(ToolbarStateCallback(2, this))
        )

        // Null emissions are skipped, and the toolbar scroll runnable is posted from submitList's
        // callback so it runs after the new list is applied.
        viewModel.itemsObservable.observe(viewLifecycleOwner, Observer { items ->
            items ?: return@Observer
            listAdapter.submitList(items) {
                view?.post(ToolbarScrollRunnable(this))
            }
        })

        // Back press exits with a transition instead of calling close(), so no feedback result is
        // sent on that path.
        doOnBackPressed {
            exitWithTransition()
        }
    }

    override fun onDestroyView() {
        // Clears the adapter before super so the long-lived adapter does not keep the destroyed
        // RecyclerView attached.
        requireView().findViewById<RecyclerView>(R.id.successAppointmentRecyclerView).adapter = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers once per fragment instance, with NEW as the analytics source.
        storyManager.registerStoriesParent(
            this,
            AnalyticsEventsFactory.SuccessfulConfirmationSource.NEW
        )
    }

    /**
     * Dispatches on the payload subtype; the details, preparation and calendar branches record
     * their analytics event before acting.
     */
    private fun handleIconActionButtonClick(appointmentInfo: SuccessAppointmentActionClick) {
        when (appointmentInfo) {
            is SuccessAppointmentActionClick.AppointmentDetails -> {
                analytics.sessionService.setListener(AnalyticsEventsFactory.detailsOpen)
                findNavController().navigate(
                    R.id.action_success_appointment_to_details,
                    bundleOf(
                        "SuccessAppointmentDetailsFragment_ARG_KEY" to SuccessAppointmentDetailsArguments(
                            appointmentInfo.appointmentTypeText,
                            appointmentInfo.doctor,
                            appointmentInfo.price,
                            appointmentInfo.priceInfo,
                            appointmentInfo.department,
                            appointmentInfo.discountId,
                            appointmentInfo.discounts
                        )
                    )
                )
            }
            is SuccessAppointmentActionClick.Preparation -> {
                analytics.sessionService.setListener(AnalyticsEventsFactory.preparationOpen)
                findNavController().navigate(
                    R.id.action_success_appointment_to_preparation,
                    bundleOf(
                        "SuccessAppointmentPreparationFragment_ARG_KEY" to SuccessAppointmentPreparationArguments(
                            appointmentInfo.preparation
                        )
                    )
                )
            }
            is SuccessAppointmentActionClick.Empty -> {
                analytics.sessionService.setListener(AnalyticsEventsFactory.calendarEventAdd)
                val department = appointmentArguments.department
                // Builds an event with the department address as location (empty when there is no
                // department), a multi-line description, and start and end times.
                addCalendarEvent(
                    requireContext(),
                    getString(R.string.appointment_calendar_event_title),
                    department?.address.orEmpty(),
                    buildString {
                        // Holds the appointment metadata despite its name; the description's
                        // sections are split by blank lines, and the clinic section appears only
                        // when a department exists.
                        val preparation = appointmentArguments.appointmentMetadata
                        append(getString(R.string.appointment_calendar_event_patient, appointmentArguments.patientData.name))
                        append("\n\n")
                        append(getString(R.string.appointment_calendar_event_doctor, appointmentArguments.doctorName, appointmentArguments.subtitle.orEmpty()))
                        if (department != null) {
                            append("\n\n")
                            append(
                                getString(
                                    R.string.appointment_calendar_event_clinic,
                                    department.name,
                                    department.address
                                )
                            )
                        }
                        append("\n\n")
                        append(getString(R.string.appointment_calendar_event_preparation, preparation.preparation.title))
                    },
                    DateTimeModel(appointmentArguments.appointmentMetadata.startTimeMillis),
                    DateTimeModel(
                        Calendar.getInstance().apply {
                            timeInMillis = appointmentArguments.appointmentMetadata.startTimeMillis
                            add(Calendar.MINUTE, appointmentArguments.appointmentMetadata.durationMinutes)
                        }.timeInMillis
                    )
                )
            }
            is SuccessAppointmentActionClick.Text -> {
                // The URL here is the department entrance link from the cell builder.
                openUrl(appointmentInfo.url)
            }
        }
    }

    /**
     * Posts isOnline under the key read by setAppFeedbackRequirementsListener, then navigates up;
     * the result is sent before the fragment leaves.
     */
    private fun close() {
        sendFragmentResult(
            bundleOf("need_app_feedback_result_key_bundle_payload" to appointmentArguments.isOnline),
            this,
            "need_app_feedback_result_key"
        )
        findNavController().navigateUp()
    }
}
