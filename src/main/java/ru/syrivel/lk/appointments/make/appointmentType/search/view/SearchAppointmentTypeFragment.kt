/*
 * Shows a paged search screen for appointment types, taking its loading state and list from the
 * injected view model. The adapter sends four kinds of taps back into the fragment. Cosmetology
 * banners open full-screen stories with a shared-element transition, the diagnostic phone banner
 * starts a call, retry goes to the view model, and a chosen type leads to scheduling or clinic
 * choice depending on the step arguments. Step arguments are read lazily from the bundle, so they
 * must be present before the hint or a selection is used.
 */
package ru.syrivel.lk.appointments.make.appointmentType.search.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import javax.inject.Inject
import renrerel.kotlin.fragment.callPhone
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.search.view.PagedSearchFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeMetadata
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments
import unnamed.AnalyticsEvent
import unnamed.AppointmentTypeChecker
import unnamed.AppointmentTypeSearchViewModel
import unnamed.ImageBannerId
import unnamed.PhoneBannerAnalytics
import unnamed.Router
import unnamed.ItemsAdapter
import unnamed.AnalyticsParams.of as analyticsParamsOf
import androidx.core.os.bundleOf as bundleWith
import unnamed.findNavController
import unnamed.getParcelableArgument as parcelableArgument
import unnamed.popOnBackTransition
import unnamed.resetState
import unnamed.setupFragment
import unnamed.sharedElementsOf

class SearchAppointmentTypeFragment : PagedSearchFragment() {

    @Inject
    lateinit var phoneBannerAnalytics: PhoneBannerAnalytics
    @Inject
    lateinit var phoneBannerCondition: AppointmentTypeChecker
    @Inject
    public override lateinit var viewModel: AppointmentTypeSearchViewModel

    /**
     * Search is reported active exactly while viewModel.isLoading holds true.
     */
    override val searchActive: LiveData<Boolean>
        get() = viewModel.isLoading

    /**
     * Built once on first access with no synchronization, so it must only be touched from one
     * thread. The callbacks are passed in the order the adapter constructor expects.
     */
    override val adapter: ItemsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val adapter = SearchAppointmentTypeAdapter(
                ::onCosmetologyBannerClick,
                viewModel::retry,
                ::chooseAppointmentType,
                ::onBannerClick
        )

        adapter
    }

    override val listTopPadding = 0

    /**
     * No router is supplied; every navigation here goes through findNavController instead.
     */
    override fun getRouter(): Router? = null

    /**
     * Diagnostic and cosmetology modes get their own hint strings, and any other mode falls back
     * to the general hint. The first read also forces stepArguments to load.
     */
    override val query: String by lazy(LazyThreadSafetyMode.NONE) {
        getString(when (stepArguments.mode) {
            AppointmentCategoryTypeModel.DIAGNOSTIC -> R.string.search_appointment_type_hint_diagnostic
            AppointmentCategoryTypeModel.COSMETOLOGY -> R.string.search_appointment_type_hint_cosmetology
            else -> R.string.search_appointment_type_hint
        })
    }

    // Step arguments are read from the fragment's bundle on first access
    private val stepArguments: AppointmentTypeStepArguments by lazy(LazyThreadSafetyMode.NONE) {
        // A null arguments bundle or a missing key leaves parcelable null, and requireNotNull then
        // throws IllegalArgumentException with the class name.
        val parcelable = arguments?.let { parcelableArgument<AppointmentTypeStepArguments?>(this, "_ARG_KEY", it) } as AppointmentTypeStepArguments?
        requireNotNull(parcelable) { AppointmentTypeStepArguments::class.java.name + " not found in bundle" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activation is tracked on every onCreate, including recreation, but only when the checker
        // reports an offline type.
        if (phoneBannerCondition.isOfflineType())
            phoneBannerAnalytics.trackBannerActivation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popOnBackTransition {
            setupFragment()
        }
    }

    private fun chooseAppointmentType(metadata: AppointmentTypeMetadata) {
        // Online types go straight to the schedule, while other types first pick a clinic. Each
        // destination receives the metadata converted by stepArguments under its own bundle key.
        if (stepArguments.isOnlineType()) {
            findNavController().navigate(
                    R.id.action_search_appointment_type_to_schedule,
                    bundleWith("ScheduleFragment_ARG_KEY" to stepArguments.toScheduleArguments(metadata)),
                    null,
                    null
            )
        } else {
            findNavController().navigate(
                    R.id.action_search_appointment_type_to_choose_clinic,
                    bundleWith("ChooseClinicFragment_ARG_KEY" to stepArguments.toChooseClinicArguments(metadata)),
                    null,
                    null
            )
        }
    }

    private fun onCosmetologyBannerClick(banner: FullScreenStoriesNavigationData, sharedElements: Pair<View, String>) {
        viewModel.analyticsTracker.track(AnalyticsEventsFactory.cosmetologyClickBanner)
        resetState()
        // The view and transition name pair are passed as navigator extras so the banner animates
        // into the stories screen.
        findNavController().navigate(
                R.id.action_search_appointment_type_to_stories,
                bundleWith("FullScreenStoriesFragment_ARG_KEY" to FullScreenStoriesArguments(banner)),
                null,
                sharedElementsOf(sharedElements)
        )
    }

    private fun onBannerClick(banner: ImageBannerId, sharedElements: Pair<View, String>) {
        // Only the banner whose id equals the diagnostic phone drawable reacts, so taps on any
        // other image banner do nothing. The click event is tracked before the dialer opens with
        // the number from resources.
        if (banner.bannerId == R.drawable.img_diagnostic_banner_phone) {
            phoneBannerAnalytics.eventTracker.track(
                    AnalyticsEvent("click_banner_not found", analyticsParamsOf("From", "Диагностика"))
            )
            callPhone(getString(R.string.make_appointment_banner_special_phone))
        }
    }
}
