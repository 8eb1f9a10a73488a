/*
 * Extends the survey adapter with three more cell delegates: a doctor cell that loads photos, a
 * divider and a spacing footer.
 */
package unnamed

import ru.syrivel.lk.chat.survey.view.ChatSurveyFragment
import ru.syrivel.lk.survey.view.SurveyAdapter
import unnamed.SpaceCell as SurveyFooterCell

class ChatSurveyDelegates(imageLoader: DoctorPhotoLoader, adapterCallback: ChatSurveyFragment) : SurveyAdapter(adapterCallback) {

    /**
     * Kotlin runs this after the SurveyAdapter constructor, so delegatesManager is already built
     * here.
     */
    init {
        delegatesManager.run {
            addDelegate(ChatSurveyDoctorCell(imageLoader))
            addDelegate(SpaceDividerCell2())
            addDelegate(SurveyFooterCell())
        }
    }
}
