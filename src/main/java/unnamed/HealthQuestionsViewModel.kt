/*
 * Builds a fixed five-question health questionnaire from string resources while the view model is
 * constructed, and publishes it as a single list cell. The init block resolves every title,
 * sub-title, button and answer text through ResourceProvider and packs them into one QuestionSet.
 * It then records how many questions that set holds and puts a QuestionSetCell wrapping it into
 * questionsLiveData. No method has to be called after construction: the questionnaire state is
 * complete once the constructor returns.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthquestions.model.CodeLabelPair
import ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthquestions.model.QuestionModel
import ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthquestions.model.QuestionSet
import ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthquestions.model.QuestionSetCell
import unnamed.LifestyleTestCommonHealthQuestionsCellsBuilder as MessageController

/**
 * Extends DisposableViewModel and keeps resources as a public property, so the provider that built
 * the questionnaire text stays reachable after construction.
 */
class HealthQuestionsViewModel(
    messageController: MessageController,
    val resources: ResourceProvider
) : DisposableViewModel() {
    /**
     * Starts as null, and the init block below replaces it with a list holding exactly one cell.
     * After construction readers therefore get a one-element list, not null; the nullable type
     * only covers the span between this initializer and init. The whole questionnaire travels as
     * that one cell, not as one cell per question.
     */
    val questionsLiveData = StateHolder<List<Countable>?>(null)

    /**
     * One entry per answered question: the question's and the answer's string ids.
     */
    var selectedAnswers = arrayListOf<Counter>()

    /**
     * Keeps its default of 0 only until the init block overwrites it. It is a var, so any later
     * writer can change it apart from the question set.
     */
    var questionCount = 0


    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * after the three properties above and its assignments are the values left once construction
     * ends. Every string is resolved here, once, so the stored texts stay fixed for the life of
     * this view model.
     */
    init {
        // Each QuestionModel uses its title's string resource id as its id, and each CodeLabelPair
        // uses its answer text's resource id. Ids therefore stay the same whatever text the
        // provider returns, and distinct resource names give distinct ids. Five questions with
        // five answers each give 25 answer pairs. Only the third question sets label, taken from
        // its sub-title resource; the other four leave label at QuestionModel's default.
        val questionSet = QuestionSet(
            title = resources.getString(R.string.lifestyle_test_common_health_questions_title),
            primaryButtonText = resources.getString(R.string.continue_text),
            questions = listOf(
                QuestionModel(
                    id = R.string.lifestyle_test_common_health_questions_first_question_title,
                    question = resources.getString(R.string.lifestyle_test_common_health_questions_first_question_title),
                    answers = listOf(
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_first_question_first_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_first_question_first_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_first_question_second_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_first_question_second_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_first_question_third_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_first_question_third_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_first_question_fourth_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_first_question_fourth_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_first_question_fifth_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_first_question_fifth_answer)
                        )
                    )
                ),
                QuestionModel(
                    id = R.string.lifestyle_test_common_health_questions_second_question_title,
                    question = resources.getString(R.string.lifestyle_test_common_health_questions_second_question_title),
                    answers = listOf(
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_second_question_first_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_second_question_first_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_second_question_second_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_second_question_second_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_second_question_third_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_second_question_third_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_second_question_fourth_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_second_question_fourth_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_second_question_fifth_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_second_question_fifth_answer)
                        )
                    )
                ),
                QuestionModel(
                    id = R.string.lifestyle_test_common_health_questions_third_question_title,
                    question = resources.getString(R.string.lifestyle_test_common_health_questions_third_question_title),
                    label = resources.getString(R.string.lifestyle_test_common_health_questions_third_question_sub_title),
                    answers = listOf(
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_third_question_first_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_third_question_first_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_third_question_second_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_third_question_second_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_third_question_third_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_third_question_third_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_third_question_fourth_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_third_question_fourth_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_third_question_fifth_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_third_question_fifth_answer)
                        )
                    )
                ),
                QuestionModel(
                    id = R.string.lifestyle_test_common_health_questions_fourth_question_title,
                    question = resources.getString(R.string.lifestyle_test_common_health_questions_fourth_question_title),
                    answers = listOf(
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_fourth_question_first_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_fourth_question_first_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_fourth_question_second_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_fourth_question_second_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_fourth_question_third_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_fourth_question_third_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_fourth_question_fourth_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_fourth_question_fourth_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_fourth_question_fifth_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_fourth_question_fifth_answer)
                        )
                    )
                ),
                QuestionModel(
                    id = R.string.lifestyle_test_common_health_questions_fifth_question_title,
                    question = resources.getString(R.string.lifestyle_test_common_health_questions_fifth_question_title),
                    answers = listOf(
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_fifth_question_first_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_fifth_question_first_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_fifth_question_second_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_fifth_question_second_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_fifth_question_third_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_fifth_question_third_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_fifth_question_fourth_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_fifth_question_fourth_answer)
                        ),
                        CodeLabelPair(
                            id = R.string.lifestyle_test_common_health_questions_fifth_question_fifth_answer,
                            value = resources.getString(R.string.lifestyle_test_common_health_questions_fifth_question_fifth_answer)
                        )
                    )
                )
            )
        )

        // Replaces the list made by the property initializer with a fresh empty one, so the answer
        // record holds zero entries when construction finishes.
        selectedAnswers = arrayListOf()
        // Read from the built list's size, so the five QuestionModel entries above make it 5, and
        // adding or removing a question changes it with no other edit.
        questionCount = questionSet.questions.size
        // apply fills the freshly made ArrayList before it is assigned, so the holder receives a
        // complete list in one assignment and no reader sees it half-filled.
        questionsLiveData.value = arrayListOf<Countable>().apply {
            // One QuestionSetCell carries the complete set, with title, button text and all five
            // questions, so whatever renders this list gets the questionnaire as one item.
            add(
                QuestionSetCell(
                    questionSet = questionSet
                )
            )
        }
    }
}
