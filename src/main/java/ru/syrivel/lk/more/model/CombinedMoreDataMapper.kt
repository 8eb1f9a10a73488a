/*
 * Turns seven combined values into the More screen's cell list and publishes it on the view model.
 * apply casts each input, merges it with the feature toggles and the patient's EHR into a
 * MoreMainCellData, and builds cells through CombinedMoreDataCellsBuilder. It also logs a view of
 * the first configurable banner, if there is one.
 */
package ru.syrivel.lk.more.model

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.common.patientType.PatientType

import unnamed.ConfigurableBannerModel
import unnamed.FeatureToggles
import unnamed.MoreMainCellData
import unnamed.OnboardingBannerViewModel
import unnamed.SuggestionCounters
import unnamed.buildCellList
import io.reactivex.functions.Function7

/**
 * Combines the More screen sources into cells and reports a view of the first configurable banner.
 */
class CombinedMoreDataMapper<T1, T2, T3, T4, T5, T6, T7, R>(
    val dependencies: OnboardingBannerViewModel,
    val ehrModel: EhrModel,
) : Function7<T1, T2, T3, T4, T5, T6, T7, R> {
    override fun apply(
        toggles: T1,
        paymentsCount: T2,
        unreadMessagesCount: T3,
        recommendations: T4,
        hasRecommendations: T5,
        hasBanners: T6,
        banners: T7
    ): R {
        // The casts fix the argument order: toggles, payments count, unread count, suggestion
        // counters, two Booleans, then banners. A value of any other type throws
        // ClassCastException here, and the List cast checks only the list, not its elements.
        val data = toggles as FeatureToggles
        val payCounters = paymentsCount as Long
        val chatCounters = unreadMessagesCount as Long
        val recommendations = recommendations as SuggestionCounters
        val hasRecommendations = hasRecommendations as Boolean
        val showAllBanners = hasBanners as Boolean
        val confBanners = banners as List<ConfigurableBannerModel>

        // Both conditions must hold, so an adult patient with the tests toggle off still gets
        // isAdult false.
        val isAdult = ehrModel.patientTypeId == PatientType.ADULT && data.tests

        val state = MoreMainCellData(
            hasPayments = data.finances.enabled,
            hasBillsForPay = data.finances.run { enabled && billsForPayEnabled },
            hasChats = data.showChats,
            isAdult = isAdult,
            paymentsCount = payCounters,
            unreadMessagesCount = chatCounters,
            hasBloodBanners = recommendations.tests,
            hasMedicineBanners = recommendations.recommendations,
            hasRecommendations = hasRecommendations && data.recommendations,
            hasBanners = data.storyBanners && dependencies.bannerStorage.getBanners().isNotEmpty(),
            showAllBanners = showAllBanners,
            analyzesBanners = confBanners,
        )

        val cells = buildCellList(
            CombinedMoreDataCellsBuilder(state, data)
        )

        dependencies.cells.value = cells

        // This runs on every apply that has banners, so each new emission logs another view event.
        if (confBanners.isNotEmpty()) {
            dependencies.eventTracker.track(
                AnalyticsEventsFactory.configBannerView(
                    title = confBanners.first().title,
                    source = AnalyticsEventsFactory.ConfigurableBannersFromSource.MORE
                )
            )
        }

        // R is erased, so this unchecked cast cannot fail inside apply, and callers should treat
        // the result as Unit.
        return Unit as R
    }
}
