package unnamed

/**
 * One answered question of the lifestyle test's first step: both ids are string resource ids (the
 * question's title and the chosen answer), resolved to text when the answers are passed on.
 */
class QuestionState(
    val questionId: Int,
    var answerId: Int
)
