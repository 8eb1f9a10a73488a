package unnamed

/**
 * Maps the registration step 3 response (RegistrationRepository's registrationStep3ResponseMapper;
 * SwitchingFunction case 0 runs it). A completed step has nothing to show, so any response body
 * becomes RegistrationStepResult.Empty.
 */
class RegistrationStep3ResponseMapper(
    errorBodyConverter: ErrorBodyConverter
) : AbstractResponseHandler<RegistrationStep3Response, RegistrationStepResult>(errorBodyConverter) {

    override fun mapResponse(response: RegistrationStep3Response): RegistrationStepResult = RegistrationStepResult.Empty
}
