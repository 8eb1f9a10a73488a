/*
 * Extends SurveyAdapter, with the fragment as its callback, by also registering a doctor survey
 * cell that loads photos through imageLoader.
 */
package unnamed

import ru.syrivel.lk.survey.view.BaseSurveyFragment
import ru.syrivel.lk.survey.view.SurveyAdapter

class SurveyFragmentAdapterCallback(
    imageLoader: DoctorPhotoLoader,
    adapterCallback: BaseSurveyFragment
) : SurveyAdapter(adapterCallback) {

    init {
        delegatesManager.addDelegate(DoctorSurveyCell(imageLoader))
    }
}
