/*
 * Builds the fixed content of a three-question lifestyle test screen once, during construction,
 * and publishes it as a single list item. The init block resolves every title, subtitle and answer
 * label through ResourcesManager, wraps the questions in a QuestionSet, records how many there
 * are, clears the answer list and writes a one-element list into stateSubject. No code in this
 * class changes that state afterwards.
 */
package unnamed

import ru.avapeter.selfservice.R
import unnamed.CodeLabelPair as Answer
import unnamed.LifestyleTestCommonInfoQuestionsCellsBuilder as AppRouter
import unnamed.QuestionModel as Question
import unnamed.TestCountLoader as NewBadgeRepository
import unnamed.TestQuestionsCell as TestDetailsItem

/**
 * All work happens in init, so the screen content is fixed as soon as the object exists, using
 * whatever strings ResourcesManager returns at that moment.
 */
class LifestyleTestInfoViewModel(
    parentRouter: AppRouter,
    val resourcesManager: ResourcesManager,
    val newBadgeRepository: NewBadgeRepository,
    val schedulers: SchedulerProvider,
    val getSelectedEhrUseCase: GetSelectedEhrUseCase
) : BaseViewModel() {

    /**
     * Starts as null and is filled by init; it is declared above the init block so Kotlin
     * initializes it first, and moving it below init would leave it uninitialized when init writes
     * to it.
     */
    val stateSubject = StateHolder<List<Countable>>(null)

    /**
     * Holds QuestionState entries; init replaces it with a new empty list, and no code in this
     * class adds to it.
     */
    var selectedAnswers = mutableListOf<QuestionState>()
    /**
     * Set in init to the number of questions, 3 with the list below; it is 0 only until init runs.
     */
    var questionCount: Int = 0

    init {
        val title = resourcesManager.getString(R.string.lifestyle_test_common_info_title)
        val continueText = resourcesManager.getString(R.string.continue_text)
        // Each Question and Answer carries both the string resource id and the text resolved from
        // it; the first question gets five answers, the second four.
        val questions = listOf(
            Question(
                R.string.lifestyle_test_common_info_first_question_title,
                resourcesManager.getString(R.string.lifestyle_test_common_info_first_question_title),
                resourcesManager.getString(R.string.lifestyle_test_common_info_first_question_sub_title),
                listOf(
                    Answer(
                        R.string.lifestyle_test_common_info_first_question_first_answer,
                        resourcesManager.getString(R.string.lifestyle_test_common_info_first_question_first_answer)
                    ),
                    Answer(
                        R.string.lifestyle_test_common_info_first_question_second_answer,
                        resourcesManager.getString(R.string.lifestyle_test_common_info_first_question_second_answer)
                    ),
                    Answer(
                        R.string.lifestyle_test_common_info_first_question_third_answer,
                        resourcesManager.getString(R.string.lifestyle_test_common_info_first_question_third_answer)
                    ),
                    Answer(
                        R.string.lifestyle_test_common_info_first_question_fourth_answer,
                        resourcesManager.getString(R.string.lifestyle_test_common_info_first_question_fourth_answer)
                    ),
                    Answer(
                        R.string.lifestyle_test_common_info_first_question_fifth_answer,
                        resourcesManager.getString(R.string.lifestyle_test_common_info_first_question_fifth_answer)
                    )
                )
            ),
            Question(
                R.string.lifestyle_test_common_info_second_question_title,
                resourcesManager.getString(R.string.lifestyle_test_common_info_second_question_title),
                resourcesManager.getString(R.string.lifestyle_test_common_info_second_question_sub_title),
                listOf(
                    Answer(
                        R.string.lifestyle_test_common_info_second_question_first_answer,
                        resourcesManager.getString(R.string.lifestyle_test_common_info_second_question_first_answer)
                    ),
                    Answer(
                        R.string.lifestyle_test_common_info_second_question_second_answer,
                        resourcesManager.getString(R.string.lifestyle_test_common_info_second_question_second_answer)
                    ),
                    Answer(
                        R.string.lifestyle_test_common_info_second_question_third_answer,
                        resourcesManager.getString(R.string.lifestyle_test_common_info_second_question_third_answer)
                    ),
                    Answer(
                        R.string.lifestyle_test_common_info_second_question_fourth_answer,
                        resourcesManager.getString(R.string.lifestyle_test_common_info_second_question_fourth_answer)
                    )
                )
            ),
            // The third question has no subtitle
            Question(
                R.string.lifestyle_test_common_info_third_question_title,
                resourcesManager.getString(R.string.lifestyle_test_common_info_third_question_title),
                listOf(
                    Answer(
                        R.string.lifestyle_test_common_info_third_question_first_answer,
                        resourcesManager.getString(R.string.lifestyle_test_common_info_third_question_first_answer)
                    ),
                    Answer(
                        R.string.lifestyle_test_common_info_third_question_second_answer,
                        resourcesManager.getString(R.string.lifestyle_test_common_info_third_question_second_answer)
                    )
                )
            )
        )
        // Groups the screen title, the continue label and the three questions.
        val questionSet = QuestionSet(title, continueText, questions)

        // Starts the test with no answers selected.
        selectedAnswers = mutableListOf()
        // count() gives 3 here; adding a Question to the list above raises it with no other
        // change.
        questionCount = questionSet.questions.count()

        // Holds exactly one entry, a TestDetailsItem wrapping the whole QuestionSet rather than
        // one item per question.
        val items = mutableListOf<Countable>()
        items.add(
            TestDetailsItem(
                questionSet
            )
        )

        // Written last, after questionCount and selectedAnswers are set, so anything reacting to
        // the new value finds those fields already prepared.
        stateSubject.value = items
    }
}
