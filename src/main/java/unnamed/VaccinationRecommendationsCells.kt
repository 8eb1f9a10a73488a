package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single

/*
 * The general recommendation's vaccination list (VaccinationRecommendationsPresenter) under the names it uses: its cells are
 * the vaccination group (VaccinationGroupCell) and the description below it, which the screen's DelegatesAdapter draws.
 */

typealias SurveyItemsCell = VaccinationGroupCell

internal typealias FooterCell = VaccinationDescriptionItem

typealias ObservableLiveData<T> = MutableLiveData<T>

/** The cells' strings. */
class ListBuilder(val context: Context)

/** The vaccination screen's call button: the service phone of service-info, formatted. */
class FormattedServicePhoneUseCase(private val repository: ServiceInfoRepository) {
    @Suppress("UNCHECKED_CAST")
    fun requestCall(): Single<String> = repository.loadServiceInfo() as Single<String>
}
