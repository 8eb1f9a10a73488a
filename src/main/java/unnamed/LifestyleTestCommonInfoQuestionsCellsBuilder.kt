package unnamed

/**
 * The lifestyle test's first-step cells builder, which its DI module hands to LifestyleTestInfoViewModel (as
 * the view model's first, unused parameter): the view model builds its one question-set cell itself, so
 * nothing of this builder is called.
 */
class LifestyleTestCommonInfoQuestionsCellsBuilder
