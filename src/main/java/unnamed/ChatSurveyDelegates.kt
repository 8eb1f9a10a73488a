package unnamed

import ru.syrivel.lk.chat.survey.view.ChatSurveyFragment
import ru.syrivel.lk.survey.view.SurveyAdapter

class ChatSurveyDelegates(imageLoader: ImageLoader?, adapterCallback: ChatSurveyFragment) : SurveyAdapter(adapterCallback) {

    /**
     * Runs after the SurveyAdapter constructor, so these delegates join its delegate manager
     * afterwards.
     */
    init {
        delegateManager.run {
            add(ChatSurveyDoctorCell(imageLoader))
            add(SpaceDividerCell2())
            add(SurveyFooterCell())
        }
    }
}
