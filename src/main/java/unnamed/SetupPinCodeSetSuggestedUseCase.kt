package unnamed

/**
 * Use case that records that setting up a PIN code was suggested. Its callers only receive and
 * hold it; none calls a member yet.
 */
class SetupPinCodeSetSuggestedUseCase
