package unnamed

/**
 * The lifestyle test's health questions cells builder, which its DI module hands to HealthQuestionsViewModel
 * (as the view model's first, unused parameter): the view model builds its one question-set cell itself, so
 * nothing of this builder is called.
 */
class LifestyleTestCommonHealthQuestionsCellsBuilder
