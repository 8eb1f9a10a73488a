package unnamed

import io.reactivex.Flowable

/**
 * The receiving side of the survey event bus (SurveyEventBus): MedicalResultEventDelegate observes its events.
 */
interface ItemProvider {
    fun item(): Flowable<SurveyEvent>
}
