/*
 * The two start methods differ only in which badge they mark as viewed. Both then load the
 * question set for the constructor's testType, not for the badge's type. Loading and sending both
 * show LoadingCell2 on subscribe, work on referralSource and deliver on appointmentSource.
 * untilCleared holds each subscription.
 */
package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.Single
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.data.tests.repository.TestSubType
import ru.syrivel.lk.data.tests.repository.TestType
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestResult
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestType

/**
 * The configurable test questions screen: marks the test's badge viewed for the selected EHR,
 * loads the question set of [testType] through [dataSource], collects one answer per question and
 * sends them through [useCase]; the result goes to [resultLiveData].
 */
class ErrorViewModel(
    val useCase: PaymentHolder,
    val resources: ResourcesHolder,
    val schedulers: AppointmentSourceProvider,
    val testType: GeneralRecommendationTestType,
    val zeroDataFactory: DefaultZeroDataFactory,
    val dataSource: SettingsHolder2,
    @JvmField val testCountLoader: TestCountLoader,
    val selectedEhrUseCase: PagedInfectionsProvider
) : BaseViewModel() {

    /** One entry per answered question: the question id and the checked answer code. */
    @JvmField
    var answers = ArrayList<Counter>()

    /**
     * The number of questions in the most recently shown set, rewritten by each showQuestions
     * call.
     */
    @JvmField
    var totalQuestions = 0

    @JvmField
    val questionsState = StateHolder<List<Countable>>(null)
    val questions: LiveData<List<Countable>> = questionsState.liveData

    @JvmField
    val resultState = StateHolder<GeneralRecommendationTestResult>(null)
    val resultLiveData: LiveData<GeneralRecommendationTestResult> = resultState.liveData

    fun startTest() {
        markBadgeViewed(TestType.URINATION_TEST)
        loadQuestions(testType)
    }

    fun startErectileDysfunctionTest() {
        markBadgeViewed(TestType.ERECTILE_DYSFUNCTION_TEST)
        loadQuestions(testType)
    }

    /**
     * The subscriber ignores both the result and any error, so a failed badge update never reaches
     * the screen.
     */
    private fun markBadgeViewed(type: TestType) {
        untilCleared(
            selectedEhrUseCase.pagedInfections()
                .flatMapCompletable { ehr ->
                    val ehrId = (ehr.value as EhrModel).ehrId.value
                    testCountLoader.repository.sendQuery(
                        BadgeRequest(ehrId, "TESTS", type.toString(), TestSubType.BADGE.toString(), true)
                    )
                }
                .subscribeOn(schedulers.referralSource)
                .subscribe({}, {})
        )
    }

    fun loadQuestions(type: GeneralRecommendationTestType) {
        // The cast is unchecked, so an element of the wrong type only fails when the success
        // lambda passes it to showQuestions.
        @Suppress("UNCHECKED_CAST")
        val details = dataSource.source.getRecommendedTestDetails(type) as Single<QuestionSet>
        untilCleared(
            details
                .subscribeOn(schedulers.referralSource)
                .observeOn(schedulers.appointmentSource)
                .doOnSubscribe { questionsState.set(listOf(LoadingCell2)) }
                .subscribe({ questionSet -> showQuestions(questionSet) }, { error -> showError(error) })
        )
    }

    /**
     * For example, a set of 5 questions sets totalQuestions to 5 and shows the whole set inside
     * one TestQuestionsCell.
     */
    fun showQuestions(questionSet: QuestionSet) {
        // A new question set starts with no answers.
        answers = ArrayList()
        totalQuestions = questionSet.questions.size
        questionsState.set(listOf(TestQuestionsCell(questionSet)))
    }

    /**
     * This replaces the entire list, including a loading cell, with the single zero-data cell
     * built from the error.
     */
    fun showError(error: Throwable) {
        questionsState.set(listOf(zeroDataFactory.fromError(error)))
    }

    fun sendAnswers() {
        // Each Counter becomes a SelectedAnswer of its rowId and position, both widened to Long.
        // For example, rowId 3 and position 2 give SelectedAnswer(3, 2).
        val selected = ArrayList(answers.map { SelectedAnswer(it.rowId.toLong(), it.position.toLong()) })
        @Suppress("UNCHECKED_CAST")
        val result = useCase.payment.getRecommendedTestDetailsFor(testType, selected) as Single<GeneralRecommendationTestResult>
        // On success only resultState changes, so the questions list keeps showing the loading
        // cell set on subscribe.
        untilCleared(
            result
                .subscribeOn(schedulers.referralSource)
                .observeOn(schedulers.appointmentSource)
                .doOnSubscribe { questionsState.set(listOf(LoadingCell2)) }
                .subscribe({ testResult -> resultState.set(testResult) }, { error -> showError(error) })
        )
    }
}
