/*
 * Shows a scrollable list of dashboard cells supplied by the view model and turns taps on those
 * cells into analytics events and navigation actions. onCreate registers the fragment with the
 * stories manager and makes it the owner of the configurable-banner navigator. onViewCreated
 * builds the adapter with one callback per cell kind, binds LiveData to it, and reacts to flags
 * left on the back-stack entry. onResume reloads the banners each time the screen becomes visible.
 * Background work started here runs on the view model's io scheduler, and its observer is passed
 * to the view model's untilCleared.
 */
package ru.syrivel.lk.more.view

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import io.reactivex.internal.observers.CallbackCompletableObserver
import javax.inject.Inject
import renrerel.kotlin.common.DO_NOTHING
import kotlinx.android.synthetic.main.fragment_more.moreRecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.faq.start.arguments.FaqStartArguments
import ru.syrivel.lk.fullscreenstories.common.FullScreenStoriesManager
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments
import ru.syrivel.lk.glide.GlideUrlBuilder
import javax.inject.Provider
import unnamed.FullScreenStoriesNavigator
import unnamed.BundleFactory
import unnamed.CompletionAction
import unnamed.NavigationTarget
import unnamed.DashboardDelegatesAdapter
import unnamed.FunctionErrorConsumer
import unnamed.NavigationIntents
import unnamed.OnboardingBannerViewModel
import unnamed.ViewModelErrorConsumer
import unnamed.findNavHostProvider

class MoreFragment : BaseFragment(), FullScreenStoriesManager.DestinationListener {

    override val layoutResId = R.layout.fragment_more

    @Inject
    lateinit var viewModel: OnboardingBannerViewModel

    /**
     * Assigned only in onViewCreated, so reading it before the first view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: DashboardDelegatesAdapter

    @Inject
    internal lateinit var storiesManager: FullScreenStoriesManager

    @Inject
    lateinit var tabSwitcher: NavigationIntents

    /**
     * Injected as a Provider, so each use calls get(); onCreate sets the owner on the instance
     * returned at that moment.
     */
    @Inject
    internal lateinit var configurableBannerController: Provider<FullScreenStoriesNavigator<MoreFragment>>

    @Inject
    lateinit var glideUrlBuilder: GlideUrlBuilder

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Passes this fragment, which implements DestinationListener, so destinations chosen in
        // stories can come back through onDestination.
        storiesManager.registerStoriesParent(this, AnalyticsEventsFactory.SuccessfulConfirmationSource.NEW)
        configurableBannerController.get().setOwner(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built for every view, so a recreated view never keeps the old adapter;
        // the method references must follow the constructor's parameter order.
        listAdapter = DashboardDelegatesAdapter(
            glideUrlBuilder,
            ::onClickFaqBanner,
            ::onClickChatBanner,
            ::onClickPaymentsBanner,
            ::onClickProfileBanner,
            ::onClickContactsBanner,
            ::onClickTestsBanner,
            ::onClickStoriesBanner,
            ::onClickCuprumCard,
            ::onClickRecommendationsCard,
            ::onClickConfigurableBanner,
            ::onCloseConfigurableBanner,
        )
        moreRecyclerView.adapter = listAdapter

        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.cellsLiveData.observe(
            viewLifecycleOwner,
            ListUpdateObserver(listAdapter),
        )
        // A null value is skipped, and a non-null value is cast to
        // FullScreenStoriesNavigationData, so a value of any other type throws ClassCastException
        // here.
        viewModel.onboardingDynamicDelegate.navigationState.observe(viewLifecycleOwner) { navigationData ->
            navigationData?.let {
                findNavController().navigate(
                    R.id.action_more_to_stories_fullscreen,
                    BundleFactory.create("FullScreenStoriesFragment_ARG_KEY" to FullScreenStoriesArguments(
                        it as FullScreenStoriesNavigationData
                    )),
                )
            }
        }

        // Back from the full-screen stories (they set "transition_on_back" on this entry): the
        // enter transition waits until the view is laid out.
        if (findNavController().currentBackStackEntry?.savedStateHandle?.get<Boolean>("transition_on_back") == true) {
            postponeEnterTransition()
            // doOnPreDraw runs once, just before the first frame is drawn, which releases the
            // postponed transition after layout.
            view.doOnPreDraw { startPostponedEnterTransition() }
        }

        // The settings screen leaves this flag when it returns here; refresh the data in that case
        val returnedFromSettingsToMore = findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.get<Boolean>("returned_from_settings_to_more") == true
        // fetchToggles(true) is reduced to a Completable with ignoreElement, so the result is
        // dropped, and the DO_NOTHING consumer discards any error.
        if (returnedFromSettingsToMore) {
            val viewModel = viewModel
            val completable = viewModel.featureToggles.fetchToggles(true).ignoreElement()
                .subscribeOn(viewModel.schedulers.io())
            val observer = CallbackCompletableObserver(FunctionErrorConsumer(DO_NOTHING), CompletionAction(2))
            completable.subscribe(observer)
            viewModel.untilCleared(observer)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from any child screen, so the banners are
        // reloaded each time and not only on first display.
        viewModel.loadBanners(true)
    }

    private fun onClickFaqBanner() {
        // Uses the "More" source label, but the FAQ screen is opened with the "CONTACTS" argument
        // and the faq_title string.
        val faqEvent = AnalyticsEventsFactory.clickBlockFaq("More")
        viewModel.eventTracker.track(faqEvent)
        findNavController().navigate(
            R.id.action_more_to_faq,
            BundleFactory.create("FaqStartFragment_ARG_KEY" to FaqStartArguments(R.string.faq_title, "CONTACTS")),
        )
    }

    private fun onClickConfigurableBanner(navigationTarget: NavigationTarget, url: String, pair: Pair<View, String>) {
        val bannerDesc = AnalyticsEventsFactory
            .configBannerDescription(url, AnalyticsEventsFactory.ConfigurableBannersFromSource.MORE)
        viewModel.eventTracker.track(bannerDesc)
        // patientData is passed as a lambda, so it is read when the controller invokes it, not at
        // click time.
        configurableBannerController.get().navigate(navigationTarget, pair) {
            // Any sharedElement-style View/String pair from the adapter is handed to the
            // controller unchanged, together with the target.
            viewModel.patientData
        }
    }

    private fun onCloseConfigurableBanner(buttonId: Long, url: String) {
        val bannerDesc = AnalyticsEventsFactory
            .configBannerClosed(url, AnalyticsEventsFactory.ConfigurableBannersFromSource.MORE)
        viewModel.eventTracker.track(bannerDesc)
        // Copying the property into a local makes both the close call and untilCleared use the
        // same view model instance.
        val viewModel = viewModel
        val completable = viewModel.configurableBannerCloseUseCase.repository.close(buttonId)
            .subscribeOn(viewModel.schedulers.io())
        // Unlike the toggle refresh, failures here go to ViewModelErrorConsumer together with the
        // view model, so they are not discarded.
        val observer = CallbackCompletableObserver(ViewModelErrorConsumer(2, viewModel), CompletionAction(5))
        completable.subscribe(observer)
        viewModel.untilCleared(observer)
    }

    private fun onClickChatBanner() {
        viewModel.trackSectionClick("Chat")
        findNavController().navigate(R.id.action_more_to_chat)
    }

    private fun onClickPaymentsBanner() {
        viewModel.trackSectionClick("Finance")
        findNavController().navigate(R.id.action_more_to_payments)
    }

    private fun onClickProfileBanner() {
        viewModel.trackSectionClick("Profile")
        findNavController().navigate(R.id.action_more_to_profile)
    }

    private fun onClickContactsBanner() {
        viewModel.trackSectionClick("Contacts")
        findNavController().navigate(R.id.action_more_to_contacts)
    }

    private fun onClickTestsBanner() {
        viewModel.trackSectionClick("Tests")
        findNavController().navigate(R.id.action_more_to_tests)
    }

    private fun onClickStoriesBanner() {
        viewModel.trackSectionClick("Promotion")
        findNavController().navigate(R.id.action_more_to_stories)
    }

    /**
     * This card and the recommendations card navigate without calling trackSectionClick.
     */
    private fun onClickCuprumCard() {
        findNavController().navigate(R.id.action_more_to_cuprum)
    }

    private fun onClickRecommendationsCard() {
        findNavController().navigate(R.id.action_more_to_recommendations)
    }

    override fun onDestination(data: DestinationData) {
        // The single destination is wrapped in a one-element list; if findNavHostProvider returns
        // null, the call does nothing.
        findNavHostProvider()?.handleIntentData(tabSwitcher.makeAppointmentIntent(listOf(data)))
    }

    /**
     * Generic in T so it can observe cellsLiveData whatever its declared type; a null value is
     * ignored, and any other value goes to setItems through an unchecked cast to List<Nothing>.
     */
    class ListUpdateObserver<T>(
        private val matchadapter: DashboardDelegatesAdapter
    ) : Observer<T> {
        override fun onChanged(list: T) {
            list?.let { matchadapter.setItems(it as List<Nothing>) }
        }
    }
}
