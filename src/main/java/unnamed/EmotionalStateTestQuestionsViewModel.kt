/*
 * View model for the emotional state test. On creation it builds ten questions that share one list
 * of five answer options, then publishes the cells made from them. Each option's code is its
 * string resource id. calculateScore later turns those ids into points 1–5 and adds them up over
 * selectedAnswers.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.emotionalstatetest.emotionalstatetestquestions.view.adapter.builders.EmotionalStateTestQuestionsCellsBuilder

class EmotionalStateTestQuestionsViewModel(
        emotionalStateTestQuestionsCellsBuilder: EmotionalStateTestQuestionsCellsBuilder,
        val resourceProvider: ResourceProvider,
        val sendEmotionalStateTestAnswersUseCase: SendEmotionalStateTestAnswersUseCase,
        val coordinator: AppointmentSourceProvider,
        val navigator: SessionService
) : DisposableViewModel() {

    /**
     * Starts as null and receives the built cells at the end of init.
     */
    val questions = ValueWrapper2<List<Countable>>(null)

    /**
     * Whatever is stored here decides the score, matched by each entry's position.
     */
    var selectedAnswers = arrayListOf<Counter>()
    /**
     * Set during init from the size of the question list.
     */
    var questionCount = 0

    init {
        // The same list instance serves as the options of every question, so a change to it shows
        // up in all ten.
        val values = mutableListOf(
                CodeLabelPair(R.string.emotional_state_test_questions_first_answer, resourceProvider.getString(R.string.emotional_state_test_questions_first_answer)),
                CodeLabelPair(R.string.emotional_state_test_questions_second_answer, resourceProvider.getString(R.string.emotional_state_test_questions_second_answer)),
                CodeLabelPair(R.string.emotional_state_test_questions_third_answer, resourceProvider.getString(R.string.emotional_state_test_questions_third_answer)),
                CodeLabelPair(R.string.emotional_state_test_questions_fourth_answer, resourceProvider.getString(R.string.emotional_state_test_questions_fourth_answer)),
                CodeLabelPair(R.string.emotional_state_test_questions_fifth_answer, resourceProvider.getString(R.string.emotional_state_test_questions_fifth_answer))
        )
        // Each question and option keeps its string resource id as its code next to the resolved
        // text.
        val questionSet = QuestionSet("", resourceProvider.getString(R.string.send),
                mutableListOf(
                        QuestionModel(R.string.emotional_state_test_questions_first_question_title, resourceProvider.getString(R.string.emotional_state_test_questions_first_question_title), values),
                        QuestionModel(R.string.emotional_state_test_questions_second_question_title, resourceProvider.getString(R.string.emotional_state_test_questions_second_question_title), values),
                        QuestionModel(R.string.emotional_state_test_questions_third_question_title, resourceProvider.getString(R.string.emotional_state_test_questions_third_question_title), values),
                        QuestionModel(R.string.emotional_state_test_questions_fourth_question_title, resourceProvider.getString(R.string.emotional_state_test_questions_fourth_question_title), values),
                        QuestionModel(R.string.emotional_state_test_questions_fifth_question_title, resourceProvider.getString(R.string.emotional_state_test_questions_fifth_question_title), values),
                        QuestionModel(R.string.emotional_state_test_questions_sixth_question_title, resourceProvider.getString(R.string.emotional_state_test_questions_sixth_question_title), values),
                        QuestionModel(R.string.emotional_state_test_questions_seventh_question_title, resourceProvider.getString(R.string.emotional_state_test_questions_seventh_question_title), values),
                        QuestionModel(R.string.emotional_state_test_questions_eith_question_title, resourceProvider.getString(R.string.emotional_state_test_questions_eith_question_title), values),
                        QuestionModel(R.string.emotional_state_test_questions_nineth_question_title, resourceProvider.getString(R.string.emotional_state_test_questions_nineth_question_title), values),
                        QuestionModel(R.string.emotional_state_test_questions_tenth_question_title, resourceProvider.getString(R.string.emotional_state_test_questions_tenth_question_title), values))
        ).apply {
                    // Runs once the set exists, so the answers start empty and the count matches
                    // the set.
                    selectedAnswers = arrayListOf()
                    // With the ten questions above this is 10.
                    questionCount = this.questions.size
                }

        // The cells builder turns the set into the list the screen renders.
        questions.setValue(emotionalStateTestQuestionsCellsBuilder.buildCells(questionSet))
    }

    /**
     * Sums points over selectedAnswers: the first to fifth option ids are worth 1 to 5, any other
     * value 0. For example, ten answers of the fifth option give 50, and an empty list gives 0.
     */
    fun calculateScore(): Int {
        var score = 0
        for (answer in selectedAnswers) {
            // The match works only because position holds the option's string resource id, the
            // same code given to each CodeLabelPair.
            score += when ((answer.position)) {
                R.string.emotional_state_test_questions_first_answer -> 1
                R.string.emotional_state_test_questions_second_answer -> 2
                R.string.emotional_state_test_questions_third_answer -> 3
                R.string.emotional_state_test_questions_fourth_answer -> 4
                R.string.emotional_state_test_questions_fifth_answer -> 5
                else -> 0
            }
        }
        return score
    }
}
