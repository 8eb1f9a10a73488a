package unnamed

/**
 * Maps the registration step 1 response (RegistrationRepository's registrationStep1ResponseMapper;
 * SwitchFunction case 5 runs its adaptResponse).
 */
class EhrRouteHandler(
    errorBodyConverter: ErrorBodyConverter
) : AbstractResponseHandler<EmptyPlaceholderCell, EmptyPlaceholderCell>(errorBodyConverter) {

    // Nothing says what step 1 maps its body to; the body is passed on as it is.
    override fun mapResponse(response: EmptyPlaceholderCell): EmptyPlaceholderCell = response
}
