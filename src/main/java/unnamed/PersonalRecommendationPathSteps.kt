package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.recommendations.personal.model.PersonalRecommendationProfile
import ru.syrivel.lk.recommendations.screen.view.RecommendationsScreenFragment

/*
 * The recommendations screen's personal recommendation path (RecommendationsScreenFragment.onPersonalRecommendationBannerClick
 * and loadRecommendations): the selected EHR, the question of dialog 200014 (has the patient children?) and the profile of
 * the EHR's target group (RecommendationProfileMapper), which the fragment's observer opens.
 */

/** The selected EHR of the delegate's fetch; none fails the path. */
class BannerSourceMapper : Function<OptionalValue, SingleSource<EhrModel>> {
    override fun apply(selected: OptionalValue): SingleSource<EhrModel> =
        (selected.value as? EhrModel)?.let { Single.just(it) } ?: FragmentUtils.failure("No selected EHR")

    companion object {
        @JvmField
        val INSTANCE = BannerSourceMapper()
    }
}

/** The profile path reads the selected EHR as the banner path does. */
typealias ProfileSourceMapper = BannerSourceMapper

/** The banner's request (kind 9): the EHR whose recommendation the dialog asks for. */
class InteractorRequest(val kind: Int, val interactor: PersonalRecommendationDelegate) : Function<EhrModel, SingleSource<Any>> {
    override fun apply(ehr: EhrModel): SingleSource<Any> = Single.just(ehr)
}

/** The EHR's profile (RecommendationProfileMapper) for the patient's answer. */
class PersonalProfileRequest(val interactor: PersonalRecommendationDelegate, private val hasChildren: Boolean) :
    Function<EhrModel, SingleSource<PersonalRecommendationProfile>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(ehr: EhrModel): SingleSource<PersonalRecommendationProfile> =
        RecommendationProfileMapper(null, hasChildren).apply(ehr) as SingleSource<PersonalRecommendationProfile>
}

/** Hands the result to the screen's event. */
class LiveEventPoster(val kind: Int, private val event: MutableLiveData<Any>) : Consumer<Any> {
    override fun accept(value: Any) {
        event.value = value
    }
}

class LiveEventSetter(private val event: MutableLiveData<PersonalRecommendationProfile>, val kind: Int) :
    Consumer<PersonalRecommendationProfile> {
    override fun accept(value: PersonalRecommendationProfile) {
        event.value = value
    }
}

/** Once the EHR is known, asks dialog 200014's question; the fragment's dialog clicks load the profile. */
class PersonalBannerObserver(private val event: LiveData<Any>, private val fragment: RecommendationsScreenFragment) : Observer<Any> {
    override fun onChanged(value: Any?) {
        if (value != null) {
            fragment.showInfoDialog(
                requestCode = 200014,
                titleId = R.string.personal_recommendation_banner_title,
                contentId = R.string.personal_recommendation_children_dialog_message,
                positiveTitle = R.string.yes,
                negativeTitle = R.string.no
            )
        }
        event.removeObserver(this)
    }
}
