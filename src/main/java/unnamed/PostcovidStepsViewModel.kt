/*
 * Runs a post-COVID self-check questionnaire as a one-way state machine whose current ScreenState
 * sits in a StateHolder. When built, it shows the stored result if the gateway returns one.
 * Otherwise it shows an intro Loading screen. Each advance() call moves one screen forward:
 * factors, five common-health steps, symptoms and, for female patients only, a gynecology step.
 * After the last step it computes the result, stores it, tracks it and shows a result card. The
 * view model implements AnswersHolder by forwarding to the injected holder, so answers collect
 * across steps until calculateResult reads them, and gender must be set before the symptoms step.
 */
package unnamed

import io.reactivex.Completable
import unnamed.AnalyticsParams.of
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.ehrs.model.PatientGender
import ru.syrivel.lk.postcovid.model.ScreenState
import unnamed.PointsGroup as Answer
import unnamed.PostCovidMultiAnswerCell as SymptomStepData
import unnamed.PostcovidResult.NeedsControl
import unnamed.PostcovidResult.NeedsDoctor
import unnamed.PostcovidResult.Ok

internal class PostcovidStepsViewModel(
    private val cellsBuilder: ConditionCatalog,
    private val postcovidGateway: PostcovidGateway,
    private val eventTracker: EventTracker,
    private val answersHolder: AnswersHolder,
    @JvmField val testCountLoader: TestCountLoader,
    val schedulers: SchedulerProvider,
    private val getSelectedEhrUseCase: GetSelectedEhrUseCase,
) : BaseViewModel(), AnswersHolder {

    /**
     * Starts as null but init always replaces it before any caller can read it; chatState exposes
     * its changes to observers.
     */
    private val state = StateHolder<ScreenState>(null)
    val chatState = state.observable

    /**
     * Only totalSteps and the symptoms and gynecology branches read this; null or any value other
     * than FEMALE takes the shorter, seven-step path.
     */
    var gender: PatientGender? = null

    init {
        // A non-null result from poll skips the whole questionnaire and opens straight on that
        // result's card.
        val latestResult = postcovidGateway.poll()
        state.value = if (latestResult == null) {
            ScreenState.Loading(singletonListOf(PostCovidInfoItem()))
        } else {
            buildResultScreen(latestResult)
        }
    }

    /**
     * Each branch builds the next state from the current one, and state is written once at the
     * end, so a thrown error() leaves the screen as it was. Calling this on a result screen, or on
     * an unmatched state, throws IllegalStateException.
     */
    fun advance() {
        val currentState = state.value
        val newState = if (currentState is ScreenState.Loading) {
            val items = singletonListOf(
                SymptomStepData(
                    R.string.postcovid_step_factors_title,
                    R.string.postcovid_step_factors_description,
                    R.drawable.img_postcovid_step_factors,
                    R.string.postcovid_step_next_step_button,
                    cellsBuilder.chronicDiseases,
                )
            )
            ScreenState.StepScreen.FactorsStep(totalSteps(), items)
        } else if (currentState is ScreenState.StepScreen.FactorsStep) {
            // Each common-health step wraps one group of step codes worth one point each; the
            // label string is the only thing that tells the five groups apart.
            val answers = mapOf(StepCodes.CodeHealthStep to 1, StepCodes.CodeSymptoms to 1)
            val items = singletonListOf(
                HealthStepData(
                    R.string.postcovid_common_health_step_1_description,
                    R.drawable.img_postcovid_common_health_step_1,
                    Answer.IncorrectNumberGroup("Common Health Step 1", answers)
                )
            )
            ScreenState.StepScreen.CommonHealthStep1(totalSteps(), items)
        } else if (currentState is ScreenState.StepScreen.CommonHealthStep1) {
            val answers = mapOf(StepCodes.CodeSymptoms to 1, StepCodes.CodeOther to 1)
            val items = singletonListOf(
                HealthStepData(
                    R.string.postcovid_common_health_step_2_description,
                    R.drawable.img_postcovid_common_health_step_2,
                    Answer.IncorrectNumberGroup("Common Health Step 2", answers)
                )
            )
            ScreenState.StepScreen.CommonHealthStep2(totalSteps(), items)
        } else if (currentState is ScreenState.StepScreen.CommonHealthStep2) {
            val answers = mapOf(StepCodes.CodeHealthStep to 1, StepCodes.CodeSymptoms to 1)
            val items = singletonListOf(
                HealthStepData(
                    R.string.postcovid_common_health_step_3_description,
                    R.drawable.img_postcovid_common_health_step_3,
                    Answer.IncorrectNumberGroup("Common Health Step 3", answers)
                )
            )
            ScreenState.StepScreen.CommonHealthStep3(totalSteps(), items)
        } else if (currentState is ScreenState.StepScreen.CommonHealthStep3) {
            val answers = mapOf(StepCodes.CodeSymptoms to 1, StepCodes.CodeOther to 1)
            val items = singletonListOf(
                HealthStepData(
                    R.string.postcovid_common_health_step_4_description,
                    R.drawable.img_postcovid_common_health_step_4,
                    Answer.IncorrectNumberGroup("Common Health Step 4", answers)
                )
            )
            ScreenState.StepScreen.CommonHealthStep4(totalSteps(), items)
        } else if (currentState is ScreenState.StepScreen.CommonHealthStep4) {
            // The fifth group scores only CodeSymptoms, unlike the two-code maps of steps 1 to 4.
            val answers = mapOf(StepCodes.CodeSymptoms to 1)
            val items = singletonListOf(
                HealthStepData(
                    R.string.postcovid_common_health_step_5_description,
                    R.drawable.img_postcovid_common_health_step_5,
                    Answer.IncorrectNumberGroup("Common Health Step 5", answers)
                )
            )
            ScreenState.StepScreen.CommonHealthStep5(totalSteps(), items)
        } else if (currentState is ScreenState.StepScreen.CommonHealthStep5) {
            // True means the gynecology step still follows, so the button reads as the next-step
            // button instead of the completion button.
            val nextScreen = gender == PatientGender.FEMALE
            val items = singletonListOf(
                SymptomStepData(
                    R.string.postcovid_symptoms_title,
                    R.string.postcovid_symptoms_description,
                    R.drawable.img_postcovid_symptoms,
                    if (nextScreen) R.string.postcovid_step_next_step_button else R.string.postcovid_step_complete_button,
                    cellsBuilder.symptoms,
                )
            )
            ScreenState.StepScreen.SymptomsStep(totalSteps(), items)
        } else if (currentState is ScreenState.StepScreen.SymptomsStep) {
            // Gender is read again here; with FEMALE another step is shown, otherwise the test
            // ends now.
            val nextScreen = gender == PatientGender.FEMALE
            if (nextScreen) {
                val items = singletonListOf(
                    SymptomStepData(
                        R.string.postcovid_gynecology_title,
                        R.string.postcovid_gynecology_description,
                        R.drawable.img_postcovid_gynecology,
                        R.string.postcovid_step_complete_button,
                        cellsBuilder.abdominalSymptoms,
                    )
                )
                ScreenState.StepScreen.GynecologyStep(totalSteps(), items)
            } else {
                // The result is saved before its screen is shown, so a view model built later
                // finds it through poll in init.
                val result = calculateResult()
                saveResult(result)
                buildResultScreen(result)
            }
        } else if (currentState is ScreenState.StepScreen.GynecologyStep) {
            // Female patients finish here, with the same calculate, save and show order as the
            // non-female branch above.
            val result = calculateResult()
            saveResult(result)
            buildResultScreen(result)
        } else if (currentState is ScreenState.ResultScreen) {
            error("This state $currentState has no transitions")
        } else {
            error("Unexpected postcovid state $currentState")
        }

        state.value = newState
    }

    /**
     * These members pass straight to the injected holder, so selections made through either object
     * land in the same store.
     */
    override fun addAnswer(answer: Answer) = answersHolder.addAnswer(answer)
    override fun removeAnswer(answer: Answer) = answersHolder.removeAnswer(answer)
    override fun hasAnswer(answer: Answer) = answersHolder.hasAnswer(answer)
    override fun clear() = answersHolder.clear()
    override fun calculateResult() = answersHolder.calculateResult()

    /**
     * Used both for a fresh result and for one restored in init. Only NeedsDoctor passes its
     * specialities to the card; the other two results pass null.
     */
    private fun buildResultScreen(result: PostcovidResult): ScreenState.ResultScreen {
        val resultItem = when (result) {
            Ok ->
                ResultCard(
                    R.drawable.img_postcovid_result_ok,
                    R.string.postcovid_result_ok_title,
                    R.string.postcovid_result_ok_description,
                    null
                )
            NeedsControl ->
                ResultCard(
                    R.drawable.img_postcovid_result_need_control,
                    R.string.postcovid_result_need_control_title,
                    R.string.postcovid_result_need_control_description,
                    null
                )
            is NeedsDoctor ->
                ResultCard(
                    R.drawable.img_postcovid_result_need_doctor,
                    R.string.postcovid_result_need_doctor_title,
                    R.string.postcovid_result_need_doctor_description,
                    result.specialities
                )
        }
        val items = singletonListOf(resultItem)

        return ScreenState.ResultScreen(result, items)
    }

    /**
     * Stores the result, then sends the "test_covid_result" event with a label picked by the
     * result's case.
     */
    private fun saveResult(result: PostcovidResult) {
        postcovidGateway.add(result)

        val label = when (result) {
            Ok -> "Отлично"
            NeedsControl -> "Хорошо"
            is NeedsDoctor -> "Не хорошо"
        }
        eventTracker.track(AnalyticsEvent("test_covid_result", of("Result", label)))
    }

    /**
     * Seven steps are factors, five common-health steps and symptoms; a FEMALE gender adds the
     * gynecology step, giving 8, and every other value gives 7.
     */
    private fun totalSteps(): Int {
        val stepsCount = 7
        val sexStep = 1
        val totalSteps =
            if (gender == PatientGender.FEMALE) stepsCount + sexStep else stepsCount
        return totalSteps
    }

    companion object {
        /**
         * Gives the same labels as saveResult, so the click event and the result event report a
         * given result alike.
         */
        private fun resultLabel(result: PostcovidResult): String = when (result) {
            Ok -> "Отлично"
            NeedsControl -> "Хорошо"
            is NeedsDoctor -> "Не хорошо"
        }
    }

    /**
     * Does nothing unless a result screen is showing. For NeedsDoctor with specialities
     * listOf("a", "b"), joinToString's default separator gives "a, b"; other results send an empty
     * Speciality.
     */
    fun onResultClick() {
        val result = (state.value as? ScreenState.ResultScreen)?.result ?: return
        val label = resultLabel(result)
        val speciality = if (result is NeedsDoctor) result.specialities.joinToString() else ""

        eventTracker.track(
            AnalyticsEvent(
                "test_covid_result_click",
                mapOf(
                    "From result" to label,
                    "Speciality" to speciality,
                )
            )
        )
    }

    // The names PostCovidFragment reads: the state, the answers, the steps and the analytics.

    val screenSubject: StateHolder<ScreenState> get() = state

    /**
     * Same stream as chatState, under the name the fragment reads.
     */
    val screenState get() = chatState

    val answers: AnswersHolder get() = answersHolder

    val analytics: EventTracker get() = eventTracker

    val loadUseCase: GetSelectedEhrUseCase get() = getSelectedEhrUseCase

    /**
     * nextStep and the answer methods below only forward, so their rules are those of advance and
     * the AnswersHolder members.
     */
    fun nextStep() = advance()

    fun selectAnswer(answer: Answer) = addAnswer(answer)

    fun unselectAnswer(answer: Answer) = removeAnswer(answer)

    fun isSelectedAnswer(answer: Answer) = hasAnswer(answer)

    /**
     * Forwards to onResultClick, so it sends the click event only while a result screen is
     * showing.
     */
    fun logStartClick() = onResultClick()

    /** Forgets the stored result, so that the test starts anew. */
    fun reset() = postcovidGateway.clear()

    /** Marks the test's "new" badge as seen for the selected EHR (PostcovidBadgeFunction). */
    fun processCovidAnamnesis(ehr: OptionalValue): Completable = PostcovidBadgeFunction(this).apply(ehr) as Completable
}
