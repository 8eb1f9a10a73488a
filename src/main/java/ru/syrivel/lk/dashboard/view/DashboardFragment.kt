/*
 * Builds and drives the dashboard screen as a list of cells. onViewCreated creates the delegates
 * adapter with its click handlers. onActivityCreated then observes view model LiveData that fills
 * the adapter, drives the swipe-refresh spinner and opens child dialogs found by tag. onStart
 * subscribes to the configurable banners, and onResume reposts the cached cell list with a fresh
 * banner block. Dialog and stories callbacks come back through the implemented listener interfaces
 * and turn into analytics, view model calls or navigation intents.
 */
package ru.syrivel.lk.dashboard.view

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import io.reactivex.internal.observers.ConsumerSingleObserver
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dashboard.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.view.dialogs.extensions.InfoDialogDataArgument
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.dialogs.info.InfoWithArgsDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.dashboard.model.DashboardViewModel
import ru.syrivel.lk.dashboard.view.adapter.builders.DashboardCellsBuilder
import ru.syrivel.lk.dashboard.view.dialogs.CuprumBannerCloseDialog
import ru.syrivel.lk.dashboard.view.ehr.bottomsheet.EhrSelectorBottomSheetArguments
import ru.syrivel.lk.dashboard.view.ehr.bottomsheet.EhrSelectorBottomSheetFragment
import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerLocation
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.cuprum.model.CuprumBanner
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import ru.syrivel.lk.fullscreenstories.common.FullScreenStoriesManager
import ru.syrivel.lk.glide.GlideUrlBuilder
import ru.syrivel.lk.loyaltyprogram.arguments.LoyaltyProgramArguments
import ru.syrivel.lk.referrals.achievements.view.AchievementsReferralsFragment
import ru.syrivel.lk.referrals.achievements.view.args.AchievementsReferralsArguments
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.BundleFactory
import unnamed.FullScreenStoriesNavigator
import unnamed.ConfigurableBannerModel
import unnamed.CuprumBannerFragmentDelegate
import unnamed.DashboardBannerHorizontalListCell
import unnamed.BannerHolder
import unnamed.DashboardDelegatesAdapter
import unnamed.DoctorPhotoLoader
import unnamed.ErrorConsumer
import unnamed.FaqBannerItemDecoration
import unnamed.FragmentUtils2.Companion.showToast
import unnamed.Provider
import unnamed.SummaryItemKind
import ru.syrivel.lk.dashboard.model.DashboardConfigurableBannersConsumer
import unnamed.CellItem
import unnamed.NavigationIntents
import unnamed.TrackingEventType
import unnamed.ViewUtils
import unnamed.AppointmentHelpers.Companion.navigateToAddMedCard
import unnamed.AppHelpers2.Companion.nullIfEmpty

/**
 * Each implemented listener lets a child dialog, bottom sheet or stories screen call back into
 * this fragment; several callbacks are deliberate no-ops.
 */
class DashboardFragment : BaseFragment(),
    InfoWithArgsDialogFragment.Listener,
    InfoDialogFragment.InfoDialogListener,
    CuprumBannerCloseDialog.CloseListener,
    DashboardVrtEmbryoCountDialogFragment.Listener,
    EhrSelectorBottomSheetFragment.EhrSelectionListener,
    FullScreenStoriesManager.DestinationListener {

    @Inject
    lateinit var dashboardBannerPhotoDelegate: BannerHolder

    @Inject
    lateinit var glideUrlBuilder: GlideUrlBuilder

    @Inject
    internal lateinit var configurableBannerController: Provider<FullScreenStoriesNavigator<DashboardFragment>>

    @Inject
    internal lateinit var storiesManager: FullScreenStoriesManager

    @Inject
    lateinit var doctorPhotoDelegate: DoctorPhotoLoader

    @Inject
    internal lateinit var viewModel: DashboardViewModel

    /**
     * Assigned in onViewCreated, which runs before onActivityCreated, so the surveyList observer
     * can use it without a null check.
     */
    private lateinit var dashboardAdapter: DashboardDelegatesAdapter

    override val layoutResId: Int = R.layout.fragment_dashboard

    /**
     * Stays true through the first onResume so the first resume posts nothing; every later resume
     * can repost the list.
     */
    private var initialLoadPending = true

    /**
     * The lambda delays reading the lateinit viewModel until the delegate calls it, because at
     * property initialisation it has not been injected yet.
     */
    private val cuprumBannerActionsHandler by CuprumBannerFragmentDelegate(this) { viewModel }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A null emission is ignored, so the adapter keeps showing its previous items.
        viewModel.surveyList.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                dashboardAdapter.setItems(it)
            }
        })

        // Secondary shows the refresh spinner, Primary hides it, and Tertiary hides it and shows
        // an error toast; null changes nothing.
        viewModel.patientState.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                is SummaryItemKind.Tertiary -> {
                    swipeRefreshLayout.isRefreshing = false
                    showToast(getString(R.string.error_refresh_data))
                }
                is SummaryItemKind.Primary -> {
                    swipeRefreshLayout.isRefreshing = false
                }
                is SummaryItemKind.Secondary -> {
                    swipeRefreshLayout.isRefreshing = true
                }
                null -> Unit
            }
        })

        viewModel.achievements.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val arguments = AchievementsReferralsArguments(it)
                val manager = childFragmentManager
                // Reusing the tagged fragment and adding only when it is not yet added stops
                // repeated emissions from stacking duplicate dialogs; an instance that is already
                // shown keeps its old arguments.
                val fragment = manager.findFragmentByTag("AchievementsReferralsFragment_TAG")
                    ?: AchievementsReferralsFragment::class.java.newInstance()
                if (fragment is DialogFragment && !fragment.isAdded) {
                    fragment.arguments = BundleFactory.create("AchievementsReferralsFragment_ARG_KEY" to arguments)
                    manager.beginTransaction().add(fragment, "AchievementsReferralsFragment_TAG").commit()
                }
            }
        })

        // Only a true value opens the embryo count dialog; false and null do nothing. Duplicates
        // are guarded by tag as above.
        viewModel.isCollapsedState.state.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                val manager = childFragmentManager
                val fragment = manager.findFragmentByTag("DashboardVrtEmbryoCountDialogFragment_TAG")
                    ?: DashboardVrtEmbryoCountDialogFragment::class.java.newInstance()
                if (fragment is DialogFragment && !fragment.isAdded) {
                    manager.beginTransaction().add(fragment, "DashboardVrtEmbryoCountDialogFragment_TAG").commit()
                }
            }
        })

        viewModel.cuprumBannersDelegate.banners.observe(
            viewLifecycleOwner,
            DashboardCellsUpdater(viewModel)
        )
    }

    /**
     * The analytics event is sent before the selection, and the presenter receives the raw id
     * value.
     */
    override fun onEhrSelected(ehrId: EhrId) {
        viewModel.surveyUseCase.track(
            AnalyticsEvent("Choice_Click_profile", AnalyticsParams.of("Choice", "Ehr_change"))
        )
        viewModel.ehrListPresenter.selectItemById(ehrId.value)
    }

    override fun onNegativeClick() = Unit

    /**
     * The single destination is wrapped in a one-element list for the appointment intent.
     */
    override fun onDestination(destination: DestinationData) {
        ViewUtils.findNavHostProvider(this)?.handleIntentData(
            NavigationIntents.makeAppointmentIntent(listOf(destination))
        )
    }

    override fun onResume() {
        /**
         * Перезагружаем данные только после перехода на другую вкладку
         * чтобы не терять скролл при первой загрузке
         */
        if (!initialLoadPending) requireView().post {
            with(viewModel) {
                if (!bannerStorage.isLoading()) {
                    return@post
                }

                // A null banner block aborts the repost, leaving the current list untouched.
                val bannersBlock = DashboardCellsBuilder.createBannersBlock(
                    bannerStorage.getBanners()
                ) ?: return@post

                @Suppress("UNCHECKED_CAST")
                surveyListState.postResult((
                    surveyListState.delegate?.map {
                        // The exact class is compared, so subclasses are not replaced. For
                        // example, [A, bannerList, B] becomes [A, bannersBlock, B].
                        if (it::class.java == DashboardBannerHorizontalListCell::class.java) bannersBlock
                        else it
                    }?.nullIfEmpty() ?: listOf(DashboardCellsBuilder.createSpacer())) as List<CellItem>
                )
            }
        }

        // Cleared on every resume, after the check above has already been evaluated for this call.
        initialLoadPending = false
        super.onResume()
    }

    override fun onPositiveClick(requestCode: Int) {
        // Only request code 2374 leads to adding a med card; every other code is ignored.
        when (requestCode) {
            2374 -> {
                navigateToAddMedCard(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments are positional, so their order must match the adapter's constructor.
        // isPinEnabled() is read once here and is not re-read later.
        dashboardAdapter = DashboardDelegatesAdapter(
            glideUrlBuilder,
            DashboardFragmentOnViewCreated5(this),
            DashboardFragmentOnViewCreated4(this),
            OnViewCreated1(this),
            OnAllResultCardClick(this),
            DashboardFragmentOnViewCreated3(this),
            doctorPhotoDelegate,
            DashboardFragmentOnViewCreated6(this),
            SurveyClickHandler(this),
            dashboardBannerPhotoDelegate,
            BannerClickHandler(this),
            AllReferralsClickHandler(this),
            OnViewCreated10(this),
            OnViewCreated11(this),
            OnViewCreated12(this),
            OnViewCreated13(viewModel),
            OnViewCreated14(viewModel),
            TrackUpcomingAppointmentsListSwipe(viewModel),
            TrackSurveyListSwipe(viewModel),
            cuprumBannerActionsHandler,
            OnEcoPhaseClick(this),
            OnEcoCollapseClick(this),
            viewModel.dashboardIsEcoCollapsedUseCase.payload.isPinEnabled(),
            OnPediatricsCollapseClick(this),
            OnClickPediatricsCheckup(this),
            OnClickPediatricsGrowth(this),
            OnClickPediatricsVaccination(this),
            OnClickHearingTest(this),
            DashboardFragmentOnViewCreated24(this),
            DashboardFragmentOnViewCreated25(this),
            DashboardFragmentOnViewCreated26(this),
            object : DashboardActions {
                // Name clicks are tracked with type click_profile, then the profile opens.
                override fun onNameClick() {
                    viewModel.surveyUseCase.track(
                        AnalyticsEvent("Click_name_dashboard", AnalyticsParams.of("type", "click_profile"))
                    )
                    openProfile()
                }

                override fun onLoyaltyProgramClick(program: LoyaltyProgramResult) {
                    // The click is tracked even when the program is not a Status; only a Status
                    // result navigates.
                    viewModel.surveyUseCase.track(
                        AnalyticsEventsFactory.BonusesDashboardEvents.clickBonusesDashboard
                    )
                    if (program !is LoyaltyProgramResult.Status) {
                        return
                    }
                    val arguments = LoyaltyProgramArguments(
                        program,
                        AnalyticsEventsFactory.LoyaltyProgramSource.DASHBOARD
                    )
                    // The arguments travel in a bundle under LoyaltyProgramFragment_ARG_KEY, with
                    // DASHBOARD recorded as the source.
                    val bundle = BundleFactory.create("LoyaltyProgramFragment_ARG_KEY" to arguments)
                    ViewUtils.findNavHostProvider(this@DashboardFragment)?.handleIntentData(
                        NavigationIntents.loyaltyProgramIntent(bundle)
                    )
                }

                override fun onEhrSelectorClick() {
                    viewModel.surveyUseCase.track(
                        AnalyticsEvent("Click_name_dashboard", AnalyticsParams.of("type", "Choice_Click_profile"))
                    )
                    // With no medical results yet, the click is only tracked and nothing opens.
                    val ehrRecords = viewModel.medicalResults.value ?: return
                    val manager = childFragmentManager
                    // The sheet receives the current EHR id and the full list so it can mark the
                    // selected record.
                    val arguments = EhrSelectorBottomSheetArguments(
                        ehrRecords.ehrId.value,
                        ehrRecords.ehrs
                    )
                    // The same tag-based guard as the other dialogs prevents a second bottom sheet
                    // from being added.
                    val fragment = manager.findFragmentByTag("EhrSelectorBottomSheetFragment_TAG")
                        ?: EhrSelectorBottomSheetFragment::class.java.newInstance()
                    if (fragment is DialogFragment && !fragment.isAdded) {
                        fragment.arguments =
                            BundleFactory.create("EhrSelectorBottomSheetFragment_ARG_KEY" to arguments)
                        manager.beginTransaction().add(fragment, "EhrSelectorBottomSheetFragment_TAG").commit()
                    }
                }
            }
        )

        dashboardRecyclerView.setAdapter(dashboardAdapter)
        dashboardRecyclerView.addItemDecoration(FaqBannerItemDecoration())
        // Pull-to-refresh calls the presenter, and the spinner is then switched off by the
        // patientState observer.
        swipeRefreshLayout.setOnRefreshListener(viewModel.ehrListPresenter::refresh)

        ViewUtils.findNavHostProvider(this)?.setBottomNavigationVisible(true)

        // Back from the full-screen stories (they set "transition_on_back" on this entry): the
        // enter transition waits until the view is laid out.
        if (findNavController().currentBackStackEntry?.savedStateHandle?.get<Boolean>("transition_on_back") == true) {
            // doOnPreDraw fires once, just before the first draw, which restarts the postponed
            // transition.
            postponeEnterTransition()
            view.doOnPreDraw { startPostponedEnterTransition() }
        }
    }

    override fun onPositiveClick(requestCode: Int, argument: InfoDialogDataArgument?) = Unit

    /**
     * Runs once per fragment instance, so dashboardOpen is tracked on creation and not on every
     * return to the tab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.surveyUseCase.track(AnalyticsEventsFactory.dashboardOpen)
        // Registering as the stories parent lets the stories manager call onDestination on this
        // fragment.
        storiesManager.registerStoriesParent(
            this,
            AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER
        )
        // get() on the Provider gives the controller, which receives this fragment as its owner
        // before any view exists.
        configurableBannerController.get().setOwner(this)
    }

    fun openProfile() {
        ViewUtils.findNavHostProvider(this)?.handleIntentData(
            NavigationIntents.profileIntent {}
        )
    }

    /**
     * The whole pair goes to closeBanner, while tracking receives only the banner id with the
     * Closed event.
     */
    override fun onBannerClosed(status: Pair<Int, CuprumBanner.Data>) {
        cuprumBannerActionsHandler.closeBanner(status)
        cuprumBannerActionsHandler.onBannerAction(status.second.bannerId, TrackingEventType.Closed)
    }

    override fun onStart() {
        super.onStart()
        // Loads the configurable banners shown on the dashboard
        with(viewModel) {
            // The work is subscribed on schedulers.referralSource, and results are delivered on
            // schedulers.appointmentSource.
            val banners = configurableBannerGetUseCase.get(ConfigurableBannerLocation.DASHBOARD)
                .subscribeOn(schedulers.referralSource)
                .observeOn(schedulers.appointmentSource)
            // Successful results go to DashboardConfigurableBannersConsumer bound to the view
            // model; errors go to ErrorConsumer(0).
            val observer = ConsumerSingleObserver<List<ConfigurableBannerModel>>(
                DashboardConfigurableBannersConsumer(this),
                ErrorConsumer(0)
            )
            // A new subscription is made on every onStart, and each one is handed to untilCleared.
            banners.subscribe(observer)
            untilCleared(observer)
        }
    }

    /**
     * Opens the profile without the analytics event that onOpenProfileClick sends.
     */
    override fun onGoToProfile() {
        openProfile()
    }

    override fun onNegativeClick(requestCode: Int) = Unit

    override fun onDismissed(requestCode: Int) = Unit

    override fun onOpenProfileClick() {
        viewModel.surveyUseCase.track(
            AnalyticsEvent("Choice_Click_profile", AnalyticsParams.of("Choice", "click_profile"))
        )
        openProfile()
    }

    override fun onCancel() = Unit

    /**
     * Implemented by the anonymous object passed as the last adapter argument in onViewCreated.
     */
    interface DashboardActions {
        fun onNameClick()
        fun onLoyaltyProgramClick(program: LoyaltyProgramResult)
        fun onEhrSelectorClick()
    }
}
