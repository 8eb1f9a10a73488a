/*
 * Collects the per-field registration checks and combines them into one overall flag.
 */
package unnamed

data class RegistrationValidationResult(
    val isUserNameValid: Boolean,
    val isUserSurnameValid: Boolean,
    val isUserPatronymicValid: Boolean,
    val isUserEmailValid: Boolean,
    val isUserPhoneValid: Boolean,
    val isUserBirthDateValid: Boolean,
    val hasUserAcceptedPolicy: Boolean,
    val isPayerRequiredAndSelected: Boolean
) {
    /**
     * Computed once at construction as the AND of all eight flags; a single false, such as
     * isUserEmailValid, makes the whole result false.
     */
    val isValid = isUserNameValid &&
            isUserSurnameValid &&
            isUserPatronymicValid &&
            isUserPhoneValid &&
            isUserEmailValid &&
            isUserBirthDateValid &&
            hasUserAcceptedPolicy &&
            isPayerRequiredAndSelected
}
