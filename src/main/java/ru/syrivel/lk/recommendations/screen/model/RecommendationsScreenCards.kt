package ru.syrivel.lk.recommendations.screen.model

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3

import ru.avapeter.selfservice.R
import ru.syrivel.lk.data.recommendations.repository.LocalRecommendation
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.recommendations.common.model.GeneralRecommendationTargetGroup
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis

import unnamed.AgeBands
import unnamed.DiagnosisState
import unnamed.GeneralRecommendationPatientProfile
import unnamed.GeneralRecommendationsBannerCell
import unnamed.PersonalRecommendationBannerCell
import unnamed.PotentialDiagnosisCardCell
import unnamed.RecommendationTargetGroupResolver
import unnamed.VaccinationBannerItem
import unnamed.VaccinationState

/*
 * The recommendations screen's list on success, as the first commit's combined stream builds it
 * (RxFlatMapFunction's default, DispatchFunction2's kind 10, DiagnosisCardsReducer; they stay out of the build: they
 * name other versions of ScreenState2/CardsState and lambda classes no file holds): the potential diagnoses' cards, the
 * general recommendation banner of the selected EHR's target group and the vaccination banner, over the delegates' sources.
 * After the general banner, the personal banner when the EHR's age is in a personal recommendation band (AgeBands).
 */

/** Loads the EHR's diagnoses and vaccinations and publishes the screen's cards whenever one of the parts changes. */
internal fun RecommendationsViewModel.showRecommendationCards(ehrId: Long): Disposable {
    potentialDiagnosisDelegate.dependencies.loadDiagnoses(ehrId)
    vaccinationViewModelDelegate.dependencies?.selectMessage(ehrId)
    // Any state other than Loaded gives no cards (DispatchFunction2's kind 10).
    // Each diagnosis with its "new" badge (DispatchingCallback case 5: shown until the card's badge is stored as viewed).
    val diagnoses = potentialDiagnosisDelegate.dependencies.observeDiagnoses()
        .map { state -> if (state is DiagnosisState.Loaded) state.diagnosisList else emptyList() }
        .switchMapSingle { list -> Observable.fromIterable(list).concatMapSingle { d -> hasBadge(ehrId, d.name).map { d to it } }.toList() }
    val general = generalRecommendationsDelegate.getSelectedEhrUseCase.execute()
        .flatMap { selected -> hasBadge(ehrId, LocalRecommendation.GENERAL_RECOMMENDATION.toString()).map { badge ->
            listOfNotNull((selected.value as? EhrModel)
                ?.let { RecommendationTargetGroupResolver.resolveTargetGroup(it) }?.let { generalBanner(it, badge) }) }
            .flatMap { banners -> personalBanner(ehrId, selected.value as? EhrModel).map { banners + it } } }
        .subscribeOn(schedulers.referralSource)
        .onErrorReturnItem(emptyList())
        .toObservable()
    val vaccination = vaccinationViewModelDelegate.dependencies?.messageState
        ?.map { state -> state is VaccinationState.VaccinationSuccess && state.vaccinationList.isNotEmpty() }
        ?: Observable.just(false)
    // The order of DiagnosisCardsReducer: the vaccination banner, the diagnosis cards, then the general banner.
    return Observable.combineLatest(diagnoses, general, vaccination,
        Function3 { cards: List<Pair<PotentialDiagnosis, Boolean>>, banner: List<Any>, vaccinations: Boolean ->
            (if (vaccinations) listOf<Any>(VaccinationBannerItem()) else emptyList<Any>()) +
                cards.mapIndexed { i, it -> diagnosisCard(it.first, if (i == cards.lastIndex) 8 else 0, it.second) } + banner
        })
        .subscribe({ countersSubject.publish(it) }, { countersSubject.publish(listOf(zeroDataFactory.fromError(it))) })
}

/** The personal recommendation's banner (ChoosePatientStepFunction's default: only for the ages of its bands). */
private fun RecommendationsViewModel.personalBanner(ehrId: Long, ehr: EhrModel?): Single<List<Any>> =
    if (ehr == null || ehr.yearsOld < AgeBands.YOUNG.min || ehr.yearsOld > AgeBands.GROWN.max) Single.just(emptyList())
    else hasBadge(ehrId, LocalRecommendation.PERSONAL_RECOMMENDATION.toString()).map { listOf(PersonalRecommendationBannerCell(it)) }

/** The banner's title names the group's sex and the patient's age; male groups show the male picture. */
private fun RecommendationsViewModel.generalBanner(profile: GeneralRecommendationPatientProfile, badge: Boolean): GeneralRecommendationsBannerCell? {
    val strings = generalRecommendationsDelegate.targetGroupMapper?.source ?: return null
    val male = when (profile.targetGroup) {
        GeneralRecommendationTargetGroup.MALE_YOUNG, GeneralRecommendationTargetGroup.MALE_MIDDLE,
        GeneralRecommendationTargetGroup.MALE_GROWN -> true
        GeneralRecommendationTargetGroup.FEMALE_YOUNG, GeneralRecommendationTargetGroup.FEMALE_MIDDLE,
        GeneralRecommendationTargetGroup.FEMALE_GROWN -> false
    }
    val gender = strings.getString(if (male) R.string.general_recommendations_gender_male else R.string.general_recommendations_gender_female)
    val title = strings.getFormattedString(R.string.general_recommendations_banner_title, gender, profile.age)
    return GeneralRecommendationsBannerCell(badge, title, profile.targetGroup, if (male) R.drawable.image_male else R.drawable.image_female)
}

/**
 * A recommendation's "new" badge: shown while the boolean_flags store holds no viewed BADGE flag for it (the fragment's taps
 * store one through incrementCounter).
 */
private fun RecommendationsViewModel.hasBadge(ehrId: Long, element: String): Single<Boolean> =
    (countersRepository.api.loadNewInfections(ehrId, "RECOMMENDATIONS", element, "BADGE", false) as Single<*>)
        .map { viewed -> viewed != true }
        .subscribeOn(schedulers.referralSource)
        .onErrorReturnItem(false)

/** One card per diagnosis; the last one without the bottom space (8), the endometriosis card with its hint. */
private fun diagnosisCard(diagnosis: PotentialDiagnosis, space: Int, badge: Boolean): PotentialDiagnosisCardCell = when (diagnosis) {
    is PotentialDiagnosis.Diabetes ->
        PotentialDiagnosisCardCell(R.string.target_appointments_diagnosis_card_text_diabetes, R.drawable.img_diabetes_card, diagnosis, space, badge)
    is PotentialDiagnosis.Endometriosis ->
        PotentialDiagnosisCardCell(R.string.target_appointments_diagnosis_card_text_endometriosis, R.drawable.img_endometriosis_card, diagnosis, space, true, badge)
    is PotentialDiagnosis.Hypertension ->
        PotentialDiagnosisCardCell(R.string.target_appointments_diagnosis_card_text_hypertension, R.drawable.img_hypertension_card, diagnosis, space, badge)
}
