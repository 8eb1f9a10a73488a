/*
 * Builds an items adapter by registering cell delegates on the inherited delegatesManager, one
 * delegate per kind of list cell. The two constructors register different sets. The first uses
 * ItemEqualityComparator and adds a menu cell, a FAQ banner and a configurable banner. The second
 * uses DelegateDiffCallback(0) and adds the full dashboard set of banner, list, placeholder,
 * loading and spacer cells. Many suppliers are passed as bound method references such as
 * currentValue, invoke and apply. Each delegate therefore asks the supplier object for its value
 * whenever it calls it, instead of receiving one value fixed when the adapter is built.
 */
package unnamed

import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.configurablebanner.view.adapter.delegates.ConfigurableBannerCellDelegate
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.dashboard.view.adapter.delegates.appointments.DashboardAppointmentsHorizontalListCellDelegate
import ru.syrivel.lk.dashboard.view.adapter.delegates.banners.DashboardBannerHorizontalListCellDelegate
import ru.syrivel.lk.dashboard.view.adapter.delegates.cuprum.DashboardCuprumBannersHorizontalListCellDelegate
import ru.syrivel.lk.dashboard.view.adapter.delegates.eco.DashboardEcoListCellDelegate
import ru.syrivel.lk.dashboard.view.adapter.delegates.pediatrics.DashboardPediatricsCardCellDelegate
import ru.syrivel.lk.dashboard.view.adapter.delegates.results.DashboardResultHorizontalListCellDelegate
import ru.syrivel.lk.dashboard.view.adapter.delegates.survey.DashboardSurveyHorizontalListCellDelegate
import ru.syrivel.lk.dashboard.view.ehr.DashboardEhrSelectorCellDelegate
import ru.syrivel.lk.glide.GlideUrlBuilder
import ru.syrivel.lk.more.adapter.delegates.MoreMainCellDelegate
import android.view.View

class DashboardDelegatesAdapter : ItemsAdapter {

    /**
     * Menu-screen variant. appointmentCountProvider does not reach the menu cell; it is wrapped in
     * a ResultSupplier for the FAQ banner cell instead.
     */
    constructor(
        imageHelper: GlideUrlBuilder,
        appointmentCountProvider: () -> Unit,
        resultCountProvider: () -> Unit,
        surveyCountProvider: () -> Unit,
        unreadCountProvider: () -> Unit,
        screenDivisionNamesProvider: () -> Unit,
        screenBuildingNamesProvider: () -> Unit,
        ehrTagsProvider: () -> Unit,
        passwordExpirationProvider: () -> Unit,
        accountNumberProvider: () -> Unit,
        appFeedBackOnClickListener: (NavigationTarget, String, Pair<View, String>) -> Unit,
        refreshAccountInfo: (Long, String) -> Unit
    ) : super(ItemEqualityComparator()) {
        // All eight arguments share the type () -> Unit and are matched by position. Reordering
        // them here still compiles but hands each provider to the wrong slot of
        // MoreMainCellDelegate.
        delegatesManager.addDelegate(MoreMainCellDelegate(
            resultCountProvider,
            surveyCountProvider,
            unreadCountProvider,
            screenDivisionNamesProvider,
            screenBuildingNamesProvider,
            ehrTagsProvider,
            passwordExpirationProvider,
            accountNumberProvider
        ))
        delegatesManager.addDelegate(FaqBannerCell2(ResultSupplier(appointmentCountProvider)))
        // The configurable banner gets the image URL builder, the navigation click handler and the
        // account-refresh callback taking a Long and a String.
        delegatesManager.addDelegate(ConfigurableBannerCellDelegate(imageHelper, appFeedBackOnClickListener, refreshAccountInfo))
    }

    /**
     * Dashboard variant. Most parameters go to exactly one delegate, while photoLoader,
     * ehrListProvider, paidPlacementTimeProvider and referralsCardScreenDisplayProvider are shared
     * across several.
     */
    constructor(
        imageHelper: GlideUrlBuilder,
        bannerActionsProvider: () -> Unit,
        faqBannerBackgroundProvider: () -> Unit,
        bannerLabelProvider: BinaryTransform<Any?, Any?, Any?>,
        isEhrAttached: ResultSupplier<Any?>,
        ehrListProvider: (Boolean) -> Unit,
        photoLoader: DoctorPhotoLoader,
        paidPlacementTimeProvider: (Long) -> Unit,
        referralsCardScreenDisplayProvider: ValueFunction<Any?, Unit>,
        bannerHolder: BannerHolder,
        appFeedbackOnClickListener: (List<*>, Int, Pair<View, String>) -> Unit,
        listScrollState: ResultSupplier<Any?>,
        delegateStates: ResultSupplier<Any?>,
        appointmentsListScrollStateProvider: ValueFunction<Any?, Any?>,
        background: ResultSupplier<Any?>,
        foreground: ResultSupplier<Any?>,
        btnColorProvider: ResultSupplier<Any?>,
        menuColorProvider: ResultSupplier<Any?>,
        harmColorProvider: ResultSupplier<Any?>,
        cuprumScreenListener: CuprumBannerFragmentDelegate<*>,
        cuprumAdapterProvider: TripleArgCallback<Int, List<Int>, Int?, Any?>,
        currentResultProvider: ValueFunction<Boolean, Any?>,
        refreshDashboard: Boolean,
        recommendationsDelegateListener: ValueFunction<Boolean, Any?>,
        selectedTagProvider: ResultSupplier<Any?>,
        recommendationsListScrollState: ResultSupplier<Any?>,
        ehrSitesListValueProvider: ResultSupplier<Any?>,
        surveyListProvider: ResultSupplier<Any?>,
        surveyRequestTypesProvider: () -> Unit,
        appSurfaceViewOnClickListener: (NavigationTarget, String, Pair<View, String>) -> Unit,
        refreshDashboardCallback: (Long, String) -> Unit,
        dashboardActions: DashboardFragment.DashboardActions
    ) : super(DelegateDiffCallback(0)) {
        // The banner list reads the foreground supplier on demand through its currentValue
        // reference, not a snapshot.
        delegatesManager.addDelegate(DashboardBannerHorizontalListCellDelegate(bannerHolder, appFeedbackOnClickListener, foreground::currentValue))
        delegatesManager.addDelegate(DashboardResultHorizontalListCellDelegate(isEhrAttached::currentValue, btnColorProvider::currentValue, bannerLabelProvider::apply))
        delegatesManager.addDelegate(ZeroDataCell3(true, onButtonClickListener = bannerActionsProvider))
        // The same dashboardActions object backs both selector delegates. The second delegate
        // receives only its onNameClick and onEhrSelectorClick handlers.
        delegatesManager.addDelegate(DashboardEhrSelectorCellDelegate(dashboardActions))
        // The EHR presenter's own selector cell (its first page) is shown as the other lists show it.
        delegatesManager.addDelegate(EhrSelectorCellDelegate(dashboardActions::onNameClick, dashboardActions::onEhrSelectorClick))
        delegatesManager.addDelegate(ZeroDataCell2(faqBannerBackgroundProvider))
        delegatesManager.addDelegate(LoadingCell(true))
        delegatesManager.addDelegate(SpacerCellDelegate())
        // The appointments and survey lists receive the same four shared arguments. They differ
        // only in the supplier they read, menuColorProvider here and harmColorProvider on the next
        // line.
        delegatesManager.addDelegate(DashboardAppointmentsHorizontalListCellDelegate(ehrListProvider, menuColorProvider::currentValue, photoLoader, paidPlacementTimeProvider, referralsCardScreenDisplayProvider::invoke))
        delegatesManager.addDelegate(DashboardSurveyHorizontalListCellDelegate(ehrListProvider, harmColorProvider::currentValue, photoLoader, paidPlacementTimeProvider, referralsCardScreenDisplayProvider::invoke))
        // Here the suppliers themselves are passed, not method references, so the referrals card
        // decides when to read them.
        delegatesManager.addDelegate(ReferralsCardDelegate(listScrollState, appointmentsListScrollStateProvider, background, photoLoader))
        delegatesManager.addDelegate(ReferralAllDoneCellAdapter(delegateStates))
        delegatesManager.addDelegate(DashboardCuprumBannersHorizontalListCellDelegate(cuprumScreenListener))
        // refreshDashboard is a plain Boolean copied at construction, so a later change needs a
        // new adapter.
        delegatesManager.addDelegate(DashboardEcoListCellDelegate(cuprumAdapterProvider::invoke, currentResultProvider::invoke, refreshDashboard))
        delegatesManager.addDelegate(DashboardPediatricsCardCellDelegate(selectedTagProvider::currentValue, recommendationsListScrollState::currentValue, ehrSitesListValueProvider::currentValue, recommendationsDelegateListener::invoke))
        delegatesManager.addDelegate(HearingTestCardItem(surveyListProvider::currentValue))
        // A second FaqBannerCell2 registration, this time wrapping surveyRequestTypesProvider,
        // mirrors the first constructor's wrapping of appointmentCountProvider.
        delegatesManager.addDelegate(FaqBannerCell2(ResultSupplier(surveyRequestTypesProvider)))
        delegatesManager.addDelegate(ConfigurableBannerCellDelegate(imageHelper, appSurfaceViewOnClickListener, refreshDashboardCallback))
    }

}
