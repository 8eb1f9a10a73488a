/*
 * Runs the appointment step where the user picks a doctor or a speciality from a list built by the
 * view model. The arguments bundle is read once into `args`, which supplies the toolbar text, the
 * next step's arguments, the search arguments and analytics fields. The view model's state fills
 * the adapter. The adapter's callbacks come back here: a doctor with several specialities opens a
 * bottom sheet whose choice returns through `onCellSelected`, and a single choice goes straight to
 * the appointment type step. Banner callbacks track events and then dial a number, delegate to the
 * banner controller, or close the banner and repost the list.
 */
package ru.syrivel.lk.appointments.make.doctors.choose.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.internal.observers.CallbackCompletableObserver

import java.util.Locale
import javax.inject.Inject

import renrerel.kotlin.fragment.callPhone

import kotlin.LazyThreadSafetyMode
import kotlin.Pair

import kotlinx.android.synthetic.main.fragment_choose_doctor.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.appointments.make.doctors.all.view.AllDoctorsFragment
import ru.syrivel.lk.appointments.make.doctors.choose.model.ChooseDoctorViewModel
import ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.ChooseDoctorAdapter
import ru.syrivel.lk.appointments.make.doctors.choose.view.util.DoctorBottomSheetCellArgument
import ru.syrivel.lk.appointments.make.doctors.search.view.DoctorsSearchFragment
import ru.syrivel.lk.appointments.make.doctors.search.view.arguments.SearchDoctorArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.util.createSpecialityDialogArguments
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.common.view.util.ActionsForSpannableText
import unnamed.NavigationTarget as ConfigurableBannerTransition
import ru.syrivel.lk.domain.doctors.model.DoctorModel
import ru.syrivel.lk.fullscreenstories.common.FullScreenStoriesManager
import ru.syrivel.lk.glide.GlideUrlBuilder
import ru.syrivel.lk.home.navigation.HomeNavigationTab

import unnamed.AnalyticsEvent
import unnamed.AppointmentTypeChecker
import unnamed.DividerDecoration
import unnamed.DoctorPhotoLoader
import unnamed.ImageBannerId
import unnamed.OwnerHolder
import unnamed.PhoneBannerAnalytics
import unnamed.Provider
import unnamed.attachToolbar
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import unnamed.doOnBackStackChanged as doAfterNavigation
import unnamed.findNavHostProvider
import unnamed.getParcelableArgument
import unnamed.openUrl
import unnamed.withoutSkipped

/**
 * Acts as the list host, the bottom-sheet cell listener, the handler for links and phones in
 * spannable text, and the target for story destinations.
 */
class ChooseDoctorFragment : BaseFragment(), BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument>, ActionsForSpannableText,
        FullScreenStoriesManager.DestinationListener {
    /**
     * Used twice: once for activation tracking in `onCreate` and once for click tracking in
     * `onBannerClick`.
     */
    @Inject
    internal lateinit var phoneBannerAnalytics: PhoneBannerAnalytics
    @Inject
    internal lateinit var doctorPhotoDelegate: DoctorPhotoLoader
    @Inject
    internal lateinit var phoneBannerCondition: AppointmentTypeChecker
    /**
     * `get()` is called in `onCreate` to register this fragment as owner, and again for each
     * configurable banner click.
     */
    @Inject
    internal lateinit var configurableBannerController: Provider<OwnerHolder<ChooseDoctorFragment>>
    @Inject
    internal lateinit var glideUrlBuilder: GlideUrlBuilder

    @Inject
    internal lateinit var viewModel: ChooseDoctorViewModel

    /**
     * This menu supplies `menu_item_search`, which `onOptionsItemSelected` handles.
     */
    override val menuResId: Int? = R.menu.menu_choose_doctor
    override val layoutResId: Int = R.layout.fragment_choose_doctor

    /**
     * Read without synchronisation on first use. It throws `IllegalArgumentException` when the
     * bundle is null or holds no `ChooseDoctorArguments` under `_ARG_KEY`, so any early access
     * fails fast.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable = if (bundle != null) getParcelableArgument<ChooseDoctorArguments>(this, "_ARG_KEY", bundle) else null
        (parcelable ?: throw IllegalArgumentException("${ChooseDoctorArguments::class.java.name} not found in bundle"))
                as ChooseDoctorArguments
    }

    /**
     * Built on first access in `onViewCreated`. It binds `viewModel::loadData`, so injection must
     * have completed by then.
     */
    private val listAdapter: ChooseDoctorAdapter by lazy {
        ChooseDoctorAdapter(viewModel::loadData, ::openAllDoctors, ::onSpecialitySelected,
                doctorPhotoDelegate,
                ::onDoctorSelected, ::onBannerClick, glideUrlBuilder, ::onClickConfigurableBanner,
                ::onCloseConfigurableBanner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The owner is set before the view exists, so it is in place before any configurable
        // banner can be clicked.
        configurableBannerController.get().setOwner(this)

        // Tracked once per fragment creation, and only when the checker reports the offline type.
        if (phoneBannerCondition.isOfflineType())
            phoneBannerAnalytics.trackBannerActivation()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The receiver is destructured into the action bar and the toolbar view. The step text is
        // formatted from `currentStep` and `scheduleId`.
        attachToolbar(toolbar) { val (actionBar, toolbarView) = this
            val text = getString(R.string.make_appointment_step,
                    args.currentStep, args.scheduleId)
            toolbarView.stepText = text
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        recyclerView.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context)
            // The decoration is given the adapter, not just the context.
            addItemDecoration(DividerDecoration(context, listAdapter))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val model = viewModel
        val adapter = listAdapter
        // The observer is bound to the view lifecycle, so updates stop with the view. A null list
        // is ignored and the previous items stay shown.
        model.state.observe(viewLifecycleOwner) { list ->
            if (list != null) adapter.setItems(list)
        }
    }

    override fun onDismissed() {}

    /**
     * Returns true and leaves for the dashboard only when the flow was confirmed from a banner.
     * Otherwise it returns false and does nothing.
     */
    override fun showLoading(): Boolean {
        val fromBanner = args.confirmationSource == AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER
        if (fromBanner) {
            navigateBackToDashboard()
        }

        return fromBanner
    }

    /**
     * Same rule as `showLoading`: `BANNER` as the source means navigating to the dashboard and
     * returning true.
     */
    override fun isLoading(): Boolean {
        val fromBanner = args.confirmationSource == AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER
        if (fromBanner) {
            navigateBackToDashboard()
        }

        return fromBanner
    }

    private fun navigateBackToDashboard() {
        // The local action runs first. The nav host provider then switches to the dashboard tab
        // with `dashboardFragment` as destination. If no provider is found, only the local
        // navigation happens.
        findNavController().navigate(R.id.action_choose_doctor_to_first_step, null, null, null)

        val navigationData = listOf(DestinationData(R.id.dashboardFragment, null))

        val tabSwitchOptions = TabSwitchData(HomeNavigationTab.DASHBOARD.id, false)

        val intentData = BottomNavigationIntentData(tabSwitchOptions, navigationData, true)

        findNavHostProvider()?.handleIntentData(intentData)
    }

    override fun onCellSelected(doctorBottomSheetCellArgument: BottomSheetCellArgument) {
        // Only `DoctorBottomSheetCellArgument` cells are expected here. Any other type throws
        // `ClassCastException`.
        val cellArgument = doctorBottomSheetCellArgument as DoctorBottomSheetCellArgument

        selectDoctor(cellArgument.doctorId, cellArgument.doctorSpeciality)
    }

    private fun onDoctorSelected(doctor: DoctorModel) {
        // Specialities are filtered by the patient's type. With two or more, a bottom sheet asks
        // the user to choose. With one, that speciality is used. With none, `orEmpty()` still lets
        // `selectDoctor` run.
        val specialities = doctor.specialities.specialitiesFor(args.patientData.patientType)

        if (specialities.size > 1) {
            val hintText = getString(R.string.appointment_select_speciality)
            BottomSheetListDialogFragment.show(this, createSpecialityDialogArguments(doctor.id,
                    hintText, specialities))
        } else {
            val speciality = specialities.getOrNull(0)
            selectDoctor(doctor.id, speciality.orEmpty())
        }
    }

    private fun openAllDoctors() {
        // Makes this fragment the target of the all doctors screen
        doAfterNavigation {
            fragmentManager?.fragments?.firstOrNull { it is AllDoctorsFragment }
                    ?.setTargetFragment(this, 0)
        }
        val navController = findNavController()
        val allDoctorsArguments = this.args
        // This fragment's own arguments are passed on unchanged.
        navController.navigate(R.id.action_choose_doctor_to_all_doctors,
                bundleOf("AllDoctorsFragment_ARG_KEY" to allDoctorsArguments), null, null)
    }

    private fun onSpecialitySelected(speciality: String) {
        // A speciality-only choice carries no doctor id.
        navigateToTypeStep(AppointmentDoctorData(speciality, null))
    }

    private fun selectDoctor(doctorId: Long, speciality: String) {
        // The doctor id is tracked as a string before navigation.
        viewModel.router.track(AnalyticsEvent("Create Appointment Doctors And Specialities Favorite Step",
                mapOf("Doctor" to doctorId.toString())))
        navigateToTypeStep(AppointmentDoctorData(speciality, doctorId))
    }

    private fun navigateToTypeStep(appointmentDoctorData: AppointmentDoctorData) {
        // Every field is copied and the step number is advanced by one. For example, `currentStep`
        // 2 becomes 3 for the appointment type screen.
        val newArguments = AppointmentTypeStepArguments(args.currentStep + 1, args.scheduleId,
                appointmentDoctorData, args.patientData,
                args.confirmationSource, args.firstEvent, args.secondEvent,
                args.movingAppointment, args.datesRange,
                args.bannerData,
                args.categoryType)

        findNavController().navigate(R.id.action_chooseDoctorFragment_to_chooseAppointmentTypeFragment,
                bundleOf("ChooseAppointmentTypeFragment_ARG_KEY" to newArguments), null, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_search) {
            // Unlike `navigateToTypeStep`, the step number is kept as is. The boolean flag is
            // derived from whether `movingAppointment` is non-null.
            val doctorsSearchDestinationArguments = SearchDoctorArguments(args.currentStep,
                    args.scheduleId,
                    args.patientData, args.confirmationSource,
                    args.firstEvent, args.secondEvent,
                    args.movingAppointment != null, args.movingAppointment,
                    true,
                    args.datesRange,
                    mode = args.categoryType)

            // Makes this fragment the target of the doctors search screen
            doAfterNavigation {
                fragmentManager?.fragments?.firstOrNull { it is DoctorsSearchFragment }
                        ?.setTargetFragment(this, 0)
            }
            val navController = findNavController()
            navController.navigate(R.id.action_choose_doctor_to_doctors_search,
                    bundleOf("DoctorsSearchFragment_ARG_KEY" to doctorsSearchDestinationArguments), null, null)
            // Returning true consumes the search item. Any other item returns false and is left to
            // other handlers.
            return true
        }
        return false
    }

    private fun onBannerClick(bannerId: ImageBannerId, params: Pair<View, String>) {
        // Only the phone banner image is handled. Any other banner id does nothing.
        when (bannerId) {
            ImageBannerId(R.drawable.img_speciality_banner_phone) -> {

                phoneBannerAnalytics.eventTracker.track(AnalyticsEvent("click_banner_not found",
                        mapOf("From" to "\u041a\u043e\u043d\u0441\u0443\u043b\u044c\u0442\u0430\u0446\u0438\u044f \u0432 \u043a\u043b\u0438\u043d\u0438\u043a\u0435")))

                // The number dialled comes from a string resource, not from the banner.
                callPhone(getString(R.string.make_appointment_banner_special_phone))
            }
        }
    }

    private fun onClickConfigurableBanner(transition: ConfigurableBannerTransition, title: String,
                                          bannerId: Pair<View, String>) {
        // The controller receives a lambda, so `patientData` is read only if the controller asks
        // for it. Tracking happens after the navigation call.
        configurableBannerController.get()
                .navigate(transition, bannerId)
        { args.patientData }
        viewModel.router.track(AnalyticsEventsFactory.configBannerDescription(title,
                AnalyticsEventsFactory.ConfigurableBannersFromSource.CONSULTATION_SPECIALITY))
    }

    private fun onCloseConfigurableBanner(bannerId: Long, title: String) {
        val model = viewModel
        // On success, the current list is reposted through `withoutSkipped()`, and then the close
        // event is tracked.
        val onClosed = {
            val closedModel = viewModel
            val list = closedModel.state.value
            closedModel.stateSubject.post(list?.withoutSkipped())
            viewModel.router.track(AnalyticsEventsFactory.configBannerClosed(title,
                    AnalyticsEventsFactory.ConfigurableBannersFromSource.CONSULTATION_SPECIALITY))
        }
        // The close request is subscribed on the view model's io scheduler.
        val completable = model.configurableBannerCloseUseCase.repository.close(bannerId)
                .subscribeOn(model.schedulerProvider.io())
        // The error callback is empty, so a failed close leaves the list unchanged and tracks
        // nothing.
        val observer = CallbackCompletableObserver({ onClosed() }, {})
        completable.subscribe(observer)
        // The observer is handed to the view model's `untilCleared`.
        model.untilCleared(observer)
    }

    /**
     * The step is tracked on every resume, including when the user returns from later steps.
     */
    override fun onResume() {
        super.onResume()
        val model = viewModel
        val patientData = model.patientData
        // "Ehr" is true when the patient id is not the unset value. The type name is lower-cased
        // with `Locale.ROOT`, so the event value does not depend on the device language.
        val hasEhr = !EhrId.isUnset(patientData.id)
        val doctorType = patientData.patientType.name.toLowerCase(Locale.ROOT)
        model.router.track(AnalyticsEvent("Create Appointment Doctors And Specialities Step",
                mapOf("Ehr" to hasEhr.toString(), "Doctor Type" to doctorType)))
    }

    /**
     * Link taps in spannable text open in an external URL handler.
     */
    override fun goToSite(link: String) {
        requireContext().openUrl(link)
    }

    override fun call(phone: String) {
        callPhone(phone)
    }

    override fun onDestination(data: DestinationData) {
        // Story destinations are navigated with their own id and arguments, without options.
        findNavController().navigate(data.destinationId, data.destinationArgs, null, null)
    }

    companion object {
        const val NONE = 0
    }
}
