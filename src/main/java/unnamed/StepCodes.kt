package unnamed

/**
 * The specialties that a "yes" on the post-covid test's common-health steps gives points to
 * (PostcovidStepsViewModel): the general state of health (the psychotherapist, whom no other answer names), the
 * symptoms (the neurologist) and the rest (the cardiologist).
 */
object StepCodes {
    val CodeHealthStep: Specialty = Specialty.Psychotherapist
    val CodeSymptoms: Specialty = Specialty.Neurologist
    val CodeOther: Specialty = Specialty.Cardiologist
}
