package ru.syrivel.lk.recommendations.screen.view

import ru.syrivel.lk.data.recommendations.repository.LocalRecommendation
import ru.syrivel.lk.domain.recommendations.personal.model.PersonalRecommendationProfile

import unnamed.BannerSourceMapper
import unnamed.ErrorHandler
import unnamed.ErrorReporter
import unnamed.InteractorRequest
import unnamed.LiveEventPoster
import unnamed.LiveEventSetter
import unnamed.PersonalBannerObserver
import unnamed.PersonalProfileRequest
import unnamed.ProfileSourceMapper
import unnamed.SingleLiveEvent

/*
 * The recommendations screen's personal recommendation path, moved here unchanged out of
 * RecommendationsScreenFragment: its personal banner's click, the load behind dialog 200014 and that
 * dialog's two branches of onPositiveClick/onNegativeClick. It stays out of the build: it needs the
 * view model's personal recommendation interactor (its repository's fetch) and
 * setPersonalRecommendationsEnabled, which the view model does not have, and lambda classes whose
 * bodies no file holds (BannerSourceMapper, InteractorRequest, LiveEventPoster, ErrorReporter,
 * PersonalBannerObserver, which shows dialog 200014, ProfileSourceMapper, PersonalProfileRequest,
 * LiveEventSetter, ErrorHandler's case 2). The view model lists no personal banner, so the screen
 * in the build does not reach it.
 */

internal fun RecommendationsScreenFragment.onPersonalRecommendationBannerClick() {
        val model = viewModel
        // Each tap creates its own event and subscription, so several quick taps each start a
        // fetch and each register an observer.
        val event = SingleLiveEvent<Any>()
        val interactor = model.interactor
        val disposable = interactor.repository.fetch()
            .flatMap(BannerSourceMapper.INSTANCE)
            .flatMap(InteractorRequest(9, interactor))
            .subscribeOn(model.schedulers.io())
            .observeOn(model.schedulers.ui())
            .subscribe(LiveEventPoster(15, event), ErrorReporter(5))
        // The subscription is passed to the view model and not kept in the fragment.
        model.untilCleared(disposable)
        // Observing with viewLifecycleOwner means a result that arrives after the view is
        // destroyed is not delivered to this observer.
        event.observe(viewLifecycleOwner, PersonalBannerObserver(event, this))
}

fun RecommendationsScreenFragment.loadRecommendations(isPersonalRecommendationsEnabled: Boolean) {
        // Every call counts as a personal recommendation view, whichever dialog button led here.
        viewModel.incrementCounter(LocalRecommendation.PERSONAL_RECOMMENDATION.toString())
        val model = viewModel
        val profile = SingleLiveEvent<PersonalRecommendationProfile>()
        val interactor = model.interactor
        val disposable = interactor.repository.fetch()
            .flatMap(ProfileSourceMapper.INSTANCE)
            .flatMap(PersonalProfileRequest(interactor, isPersonalRecommendationsEnabled))
            .subscribeOn(model.schedulers.io())
            .observeOn(model.schedulers.ui())
            .subscribe(LiveEventSetter(profile, 1), ErrorHandler(2))
        model.untilCleared(disposable)
        // A fresh LiveData and observer per call, so each load navigates at most once.
        profile.observe(viewLifecycleOwner, PersonalRecommendationObserver(profile))
}

internal fun RecommendationsScreenFragment.onPersonalRecommendationDialogPositiveClick(dialogId: Int) {
        when(dialogId) {
            200014 -> {
                // The choice is stored before loading, and the same value goes into the request,
                // so both stay in step.
                viewModel.setPersonalRecommendationsEnabled(true)
                loadRecommendations(isPersonalRecommendationsEnabled = true)
            }
        }
}

internal fun RecommendationsScreenFragment.onPersonalRecommendationDialogNegativeClick(dialogId: Int) {
        when(dialogId) {
            200014 -> {
                viewModel.setPersonalRecommendationsEnabled(false)
                loadRecommendations(isPersonalRecommendationsEnabled = false)
            }
        }
}
