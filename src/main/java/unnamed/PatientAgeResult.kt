package unnamed

/**
 * The patient's age text on a given date.
 */
class PatientAgeResult(val age: String)
