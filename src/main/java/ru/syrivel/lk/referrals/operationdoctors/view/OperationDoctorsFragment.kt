/*
 * Shows the surgeons for an operation referral and sends the user onward from there. The view
 * model's state stream decides what the list shows, and each state becomes one list submission to
 * the adapter. Tapping a doctor switches to the make-appointment tab with a prebuilt booking
 * destination, the call button dials the referral's phone, and the care block navigates to the
 * operation care screen. The adapter is created in onViewCreated, and the state observer
 * registered in onActivityCreated writes to it. The referral arguments are read lazily from the
 * fragment bundle on first use.
 */
package ru.syrivel.lk.referrals.operationdoctors.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject
import javax.inject.Provider

import renrerel.kotlin.fragment.setupToolbar

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.referrals.operationcare.arguments.OperationCareArguments
import ru.syrivel.lk.referrals.operationdoctors.adapter.OperationDoctorsAdapter
import ru.syrivel.lk.referrals.operationdoctors.arguments.OperationDoctorsArguments

import unnamed.AnalyticsEvent
import unnamed.AppointmentAnalyticsEvents
import unnamed.BookingDestinationBuilder
import unnamed.DividerDecoration
import unnamed.DoctorPhotoLoader
import unnamed.OperationDoctorsViewModel
import unnamed.ResourceProvider
import unnamed.ScreenState5 as ScreenState
import unnamed.dialPhone
import unnamed.findNavHostProvider
import unnamed.forSource
import unnamed.getParcelableArgument
import unnamed.setOnClick
import unnamed.observe
import unnamed.setDoctor
import unnamed.setSubtype
import unnamed.setSubtypeLabel
import unnamed.singletonListOf
import unnamed.showBackButton
import unnamed.openTab
import unnamed.submitList
import unnamed.track as send

class OperationDoctorsFragment : BaseFragment() {

    /**
     * The layout must contain doctorsBlockToolbar, doctorsRecyclerView, doctorsMakeCall and
     * doctorsGoToCareBlock, because onViewCreated looks up each of them by id.
     */
    override val layoutResId: Int = R.layout.fragment_referrals_operation_doctors

    @Inject
    lateinit var doctorPhotoDelegate: DoctorPhotoLoader

    var listener: ResourceProvider? = null

    /**
     * onDoctorSelected calls get() on every tap and configures whatever builder comes back, so
     * whether taps share one builder depends on how it is bound.
     */
    @Inject
    lateinit var bookingDestinationBuilderFactory: Provider<BookingDestinationBuilder>

    @Inject
    lateinit var viewModel: OperationDoctorsViewModel

    /**
     * Assigned in onViewCreated, and changeState writes to it, so a state delivered before the
     * view exists would throw on this uninitialized lateinit.
     */
    private lateinit var listAdapter: OperationDoctorsAdapter

    // Arguments are stored in the fragment bundle under this fragment's "_ARG_KEY" entry
    private val doctorsArguments: OperationDoctorsArguments by lazy(LazyThreadSafetyMode.NONE) {
        val parcelable: Parcelable? = arguments?.let { getParcelableArgument(this, "_ARG_KEY", it) }
        requireNotNull(parcelable) {
            OperationDoctorsArguments::class.java.name + " not found in bundle"
        } as OperationDoctorsArguments
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Because it observes with viewLifecycleOwner, the subscription ends when the view is
        // destroyed, and a recreated view gets its own observer.
        viewModel.state.observe(
            viewLifecycleOwner,
            Observer { state ->
                changeState(state)
            }
        )
    }

    /**
     * The zero-data and loading states replace the whole list with a single cell, so any content
     * rows shown earlier disappear until a ContentState arrives.
     */
    private fun changeState(screenState: ScreenState) {
        when (screenState) {
            is ScreenState.ContentState -> listAdapter.submitList(screenState.items)
            is ScreenState.ZeroDataState -> listAdapter.submitList(
                singletonListOf(
                    screenState.zeroDataCell
                )
            )
            is ScreenState.LoadingState -> listAdapter.submitList(
                singletonListOf(
                    screenState.loadingCell
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.doctorsBlockToolbar)
        setupToolbar(toolbar) {
            showBackButton(true)
        }

        // The function reference means a row tap calls onDoctorSelected with the id, model and
        // name that the adapter supplies for that row.
        listAdapter =
            OperationDoctorsAdapter(doctorPhotoDelegate, ::onDoctorSelected)

        view.findViewById<RecyclerView>(R.id.doctorsRecyclerView).apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                DividerDecoration(
                    context,
                    listAdapter
                )
            )
        }

        view.findViewById<AppCompatButton>(R.id.doctorsMakeCall).setOnClick {
            // A null bioType is sent as an empty type string rather than left out of the event.
            val referralType = doctorsArguments.referral.bioType.orEmpty()
            viewModel.analytics.send(
                AnalyticsEventsFactory.clickContactManager(
                    type = referralType,
                    from = "Выбрать хирурга",
                )
            )
            // If the referral has no button or the button has no phone, the tap still sends the
            // analytics event but dials nothing.
            doctorsArguments.referral.referralButton?.phone?.let {
                requireContext().dialPhone(phone = it)
            }
        }

        view.findViewById<LinearLayout>(R.id.doctorsGoToCareBlock).setOnClick {
            // The key must match the one the care screen reads its arguments under, and the whole
            // referral model is passed on unchanged.
            val args = bundleOf(
                "OperationCareFragment_ARG_KEY" to OperationCareArguments(
                    model = doctorsArguments.referral
                )
            )
            findNavController().navigate(
                R.id.action_operation_doctors_to_operation_care,
                args,
                null,
                null,
            )
        }
    }

    private fun onDoctorSelected(doctorId: Long?, doctor: DoctorSpecialitiesModel, doctorName: String) {
        // The event is sent before any navigation, so it is recorded even if building the
        // destination or opening the tab fails later.
        val referralType = doctorsArguments.referral.bioType.orEmpty()
        viewModel.analytics.send(
            AnalyticsEvent(
                "Click_Create_Appointment_operation",
                mapOf(
                    "type" to referralType,
                    "doctor" to doctorName
                )
            )
        )

        val dataTab = TabSwitchData(
            HomeNavigationTab.MAKE_APPOINTMENT.id,
            true
        )
        // The builder is configured for an offline booking sourced from BANNER, with subtype label
        // "FIRST", a null subtype and the referral-confirm analytics event. build() yields the
        // destination list that is handed to the tab switch.
        val bottomDataBooking: List<DestinationData> =
            bookingDestinationBuilderFactory
                .get()
                .forSource(AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER)
                .setPatient(doctorsArguments.patientData)
                .setCategoryType(AppointmentCategoryTypeModel.OFFLINE)
                .setDoctor(
                    AppointmentDoctorData(
                        doctor.specialitiesFor(doctorsArguments.patientData.patientType).get(
                            0
                        ), doctorId
                    )
                )
                .setSubtypeLabel("FIRST")
                .setSubtype(null)
                .setAnalyticsEvent(AppointmentAnalyticsEvents.referralDetailOperationConfirmEvent)
                .build()

        val dataBottomTab = BottomNavigationIntentData(
            dataTab,
            bottomDataBooking,
            true
        )

        // If findNavHostProvider returns null, the safe call skips the tab switch without any
        // feedback, although analytics has already been sent.
        findNavHostProvider()?.openTab(dataBottomTab)
    }

}
