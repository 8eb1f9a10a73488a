package unnamed

import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableFromPublisher
import io.reactivex.processors.PublishProcessor

/**
 * Tells the survey lists (dashboard, appointments) that they must reload: retry() after a survey is sent or reset.
 */
class SurveyListNeedUpdateStorage : RetryableResult {

    private val processor = PublishProcessor.create<Boolean>()

    override fun retry() {
        processor.onNext(true)
    }

    override val result: Observable<Boolean> = ObservableFromPublisher(processor)
}
