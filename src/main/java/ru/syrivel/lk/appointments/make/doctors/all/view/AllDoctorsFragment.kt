/*
 * Shows a paged, pull-to-refresh list of doctors as one step of making an appointment, and sends
 * the user on to the appointment-type step or to doctor search. The step arguments are read once
 * from the fragment bundle, and every outgoing argument object is built from them. The view model
 * feeds the list and a refresh state through two LiveData streams, which are observed for the
 * view's lifetime. Picking a doctor with several specialties opens a bottom sheet first, and the
 * chosen cell comes back through onCellSelected. Both paths then reach
 * navigateToChooseAppointmentType.
 */
package ru.syrivel.lk.appointments.make.doctors.all.view

import androidx.navigation.fragment.NavHostFragment
import unnamed.getParcelableArgument

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import renrerel.kotlin.fragment.callPhone
import renrerel.kotlin.fragment.setupToolbar
import renrerel.kotlin.ui.views.ColoredSwipeRefreshLayout

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.appointments.make.doctors.all.model.AllDoctorsViewModel
import ru.syrivel.lk.appointments.make.doctors.all.view.adapter.AllDoctorsAdapter
import ru.syrivel.lk.appointments.make.doctors.choose.view.util.DoctorBottomSheetCellArgument
import ru.syrivel.lk.appointments.make.doctors.search.view.DoctorsSearchFragment
import ru.syrivel.lk.appointments.make.doctors.search.view.arguments.SearchDoctorArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.doctors.model.DoctorModel

import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.AppointmentTypeChecker
import unnamed.BottomSheetDialogs
import unnamed.BundleFactory
import unnamed.DividerDecoration
import unnamed.DoctorPhotoLoader
import unnamed.ImageResource
import unnamed.LastItemScrollListener
import unnamed.PhoneBannerAnalytics
import unnamed.SummaryItemKind
import unnamed.doOnBackStackChanged
import unnamed.showToast

class AllDoctorsFragment : BaseFragment(), BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument> {

    companion object {
        const val noId = 0
    }

    // Arguments are stored in the bundle under a "_ARG_KEY"-suffixed key
    private val chooseArguments: ChooseDoctorArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable = if (bundle != null) {
            getParcelableArgument<ChooseDoctorArguments>(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        requireNotNull(parcelable) { ChooseDoctorArguments::class.java.name + " not found in bundle" }
    }

    /**
     * Held as a Lazy object rather than built eagerly, because the adapter captures viewModel and
     * doctorPhotoDelegate, which are injected lateinit properties. Reading them before injection
     * would throw. Both retry callbacks go to the same view model method.
     */
    private val listAdapterLazy = lazy {
        AllDoctorsAdapter(
            viewModel::retryAfterError,
            viewModel::retryAfterError,
            doctorPhotoDelegate,
            ::onDoctorSelected,
            ::onBannerClick
        )
    }

    private val listAdapter by listAdapterLazy

    @Inject
    lateinit var viewModel: AllDoctorsViewModel

    @Inject
    lateinit var phoneBannerCondition: AppointmentTypeChecker

    @Inject
    lateinit var phoneBannerAnalytics: PhoneBannerAnalytics

    @Inject
    lateinit var doctorPhotoDelegate: DoctorPhotoLoader

    override val layoutResId = R.layout.fragment_refreshable_list

    override val menuResId: Int? = R.menu.menu_search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Banner activation is tracked once per fragment creation, and only for the offline
        // appointment type.
        if (phoneBannerCondition.isOfflineType()) {
            phoneBannerAnalytics.trackBannerActivation()
        }
    }

    private fun onDoctorSelected(doctor: DoctorModel) {
        val appointmentType = chooseArguments.patientData.patientType

        // Specialties are filtered by the patient type from the step arguments, so the same doctor
        // can lead to a different branch for a different patient.
        val specialties = doctor.specialities.specialitiesFor(appointmentType)

        // With more than one specialty, the user has to choose. Each bottom-sheet cell carries the
        // doctor id with one specialty, so onCellSelected can navigate without looking the doctor
        // up again.
        if (specialties.size > 1) {
            val title = getString(R.string.appointment_select_speciality)

            val list = specialties.map {
                DoctorBottomSheetCellArgument(doctor.id, it)
            }

            BottomSheetDialogs.show(this, BottomSheetListDialogArguments(title, list))
        } else {
            // Covers both one specialty and none. An empty list still navigates, passing an empty
            // specialty.
            val doctorSpecialty = specialties.getOrNull(0).orEmpty()

            navigateToChooseAppointmentType(doctor.id, doctorSpecialty)
        }
    }

    private fun onBannerClick(bannerId: ImageResource, clickResult: Pair<View, String>) {
        // Only the phone banner resource is handled. Clicks on any other banner do nothing.
        if (bannerId == ImageResource(R.drawable.img_speciality_banner_phone)) {
            phoneBannerAnalytics.eventTracker.track(
                AnalyticsEvent(
                    "click_banner_not found",
                    AnalyticsParams.of(
                        "From",
                        "\u041a\u043e\u043d\u0441\u0443\u043b\u044c\u0442\u0430\u0446\u0438\u044f \u0432 \u043a\u043b\u0438\u043d\u0438\u043a\u0435"
                    )
                )
            )

            // The analytics event is sent before the dialer opens, so the click is recorded even
            // if the user leaves the app.
            val phoneNumber = getString(R.string.make_appointment_banner_special_phone)
            callPhone(phoneNumber)
        }
    }

    fun navigateToChooseAppointmentType(doctorId: Long, doctorSpecialty: String) {
        // The target step is one past the current one, so currentStep 2 becomes step 3 in the
        // appointment-type arguments. All other fields are passed through unchanged.
        val step = chooseArguments.currentStep + 1
        val doctorData = AppointmentDoctorData(doctorSpecialty, doctorId)

        val arg = AppointmentTypeStepArguments(
            step,
            chooseArguments.scheduleId,
            doctorData,
            chooseArguments.patientData,
            chooseArguments.confirmationSource,
            chooseArguments.firstEvent,
            chooseArguments.secondEvent,
            chooseArguments.movingAppointment,
            chooseArguments.datesRange,
            chooseArguments.bannerData,
            chooseArguments.mode
        )

        NavHostFragment.findNavController(this).navigate(
            R.id.action_allDoctorsFragment_to_chooseAppointmentTypeFragment,
            BundleFactory.create("ChooseAppointmentTypeFragment_ARG_KEY" to arg),
            null,
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)

        setupToolbar(toolbar) {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.choose_doctor_doctors)
        }

        // The divider decoration gets the adapter, which is also the one set here.
        // LastItemScrollListener asks the view model for the next page when the end of the list is
        // reached.
        with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
            adapter = listAdapter

            layoutManager = LinearLayoutManager(requireContext())

            addItemDecoration(DividerDecoration(context, listAdapter))

            addOnScrollListener(LastItemScrollListener(viewModel::loadNextPage))
        }

        with(requireView().findViewById<ColoredSwipeRefreshLayout>(R.id.swipeRefreshLayout)) {
            // Pull-to-refresh calls onSuccessfulConfirmation. The spinner state then comes back
            // through selectedDoctorLiveData, not from this listener.
            setOnRefreshListener(viewModel::onSuccessfulConfirmation)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are attached again when the fragment's view is recreated. A null list emission
        // leaves the current items in place.
        viewModel.doctorsLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                listAdapter.setItems(it)
            }
        }
        viewModel.selectedDoctorLiveData.observe(viewLifecycleOwner) { state ->
            state?.apply {
                // Primary stops the refresh spinner and Tertiary starts it. Secondary shows an
                // error toast and asks the view model to reset its state, which keeps the same
                // error from showing again. Other values and null are ignored.
                when (this) {
                    SummaryItemKind.Primary -> {
                        with(requireView().findViewById<ColoredSwipeRefreshLayout>(R.id.swipeRefreshLayout)) {
                            isRefreshing = false
                        }
                    }
                    SummaryItemKind.Secondary -> {
                        showToast(getString(R.string.error_refresh_data))
                        viewModel.resetSelectedTab()
                    }
                    SummaryItemKind.Tertiary -> {
                        with(requireView().findViewById<ColoredSwipeRefreshLayout>(R.id.swipeRefreshLayout)) {
                            isRefreshing = true
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onDismissed() {

    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the listener is set again each time the user comes back to this
        // screen.
        viewModel.eventTracker.setListener(AnalyticsEventsFactory.createAppointmentDoctorsAndSpecialitiesStepAllDoctorsList)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_search) {
            // Unlike the doctor path, the step is not incremented here; search receives the
            // current step.
            val step = chooseArguments.currentStep
            val scheduleId = chooseArguments.scheduleId
            val patientData = chooseArguments.patientData
            val confirmationSource = chooseArguments.confirmationSource
            // Derived only from whether a moving appointment exists. The next argument passes that
            // appointment itself.
            val offlineAppointmentCondition = chooseArguments.movingAppointment != null
            val movingAppointment = chooseArguments.movingAppointment
            val secondEvent = chooseArguments.secondEvent
            val datesRange = chooseArguments.datesRange
            val mode = chooseArguments.mode

            val arg = SearchDoctorArguments(
                step,
                scheduleId,
                patientData,
                confirmationSource,
                chooseArguments.firstEvent,
                secondEvent,
                offlineAppointmentCondition,
                movingAppointment,
                false,
                datesRange,
                mode = mode
            )

            // Registered before navigate so the callback runs on the back-stack change that
            // navigation causes. It then makes this fragment the target of the newly added
            // DoctorsSearchFragment, if one is found.
            doOnBackStackChanged {
                fragmentManager?.fragments?.firstOrNull { it is DoctorsSearchFragment }
                    ?.setTargetFragment(this, 0)
            }

            NavHostFragment.findNavController(this).navigate(
                R.id.action_all_doctors_to_doctors_search,
                BundleFactory.create("DoctorsSearchFragment_ARG_KEY" to arg),
                null,
                null
            )

            // Returning true consumes the search item. Any other item returns false without
            // calling super.
            return true
        }

        return false
    }

    override fun onCellSelected(argument: BottomSheetCellArgument) {
        // An unchecked cast: a cell of any other BottomSheetCellArgument type throws
        // ClassCastException. The only cells this fragment creates are
        // DoctorBottomSheetCellArgument.
        val cell = argument as DoctorBottomSheetCellArgument

        navigateToChooseAppointmentType(cell.doctorId, cell.doctorSpeciality)
    }

    override fun onDestroyView() {
        // The refresh listener is cleared before super.onDestroyView, while requireView still
        // returns the view. This also stops the layout from keeping a reference to the view model
        // method.
        with(requireView().findViewById<ColoredSwipeRefreshLayout>(R.id.swipeRefreshLayout)) {
            setOnRefreshListener(null)
        }
        super.onDestroyView()
    }
}
