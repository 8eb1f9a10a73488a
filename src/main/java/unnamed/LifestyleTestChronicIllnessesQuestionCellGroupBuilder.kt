package unnamed

/**
 * Cells builder injected into the chronic-illnesses screen's view model. The view model builds its
 * one question cell itself, so no member of this builder is called.
 */
class LifestyleTestChronicIllnessesQuestionCellGroupBuilder
